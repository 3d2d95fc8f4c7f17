/*
 * Runs two checks without the app's screens. The first feeds CountryLoader.parseCountries a JSON
 * object by hand and checks the Country objects it returns. The second runs
 * ImageFileUtil.downloadFile twice against a small JDK HttpServer on loopback. The first download
 * breaks off partway and the second completes, which shows how the app treats a partial flag file.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sun.net.httpserver.HttpServer;
import com.zenrozo.ntaxi.util.CountryLoader;
import com.zenrozo.ntaxi.util.ImageFileUtil;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.Country;

/** The country list: masks with '#' for digits, the shortest phone from the last mask; the flag files. */
@RunWith(AppRunner.class)
public class CountryLoaderTest {
	@Test
	public void parsesCountriesWithTheirMasks() throws Exception {
		// There are three entries, and the third has neither an isoCode nor masks. The first
		// Brazilian mask ends in a space.
		ArrayList countries = CountryLoader.parseCountries(new JSONObject("{\"countries\":["
				+ "{\"areaCode\":55,\"name\":\"Brasil\",\"isoCode\":\"BR\",\"masks\":[{\"mask\":\"(__) _____-____ \"},{\"mask\":\"(__) ____-____\"}]},"
				+ "{\"areaCode\":351,\"name\":\"Portugal\",\"isoCode\":\"PT\",\"masks\":[{\"mask\":\"___ ___ ___\"}]},"
				+ "{\"areaCode\":1,\"name\":\"Broken\"}]}"));
		// Only two countries come back, so the entry without isoCode and masks is dropped.
		assertEquals(2, countries.size());
		Country brazil = (Country) countries.get(0);
		assertEquals("55", brazil.getAreaCode());
		assertEquals("BR", brazil.getCode());
		// Each '_' becomes '#', and the trailing space of the first mask does not survive parsing.
		assertEquals(Arrays.asList("(##) #####-####", "(##) ####-####"), brazil.getMasks());
		// The length comes from the last mask, "(##) ####-####", which is 14 characters, not from
		// the longer first one.
		assertEquals("(##) ####-####".length(), brazil.getMaskLength());
		// Portugal's only mask, "___ ___ ___", is 11 characters long.
		assertEquals(11, ((Country) countries.get(1)).getMaskLength());
	}

	@Test
	public void aFlagDownloadThatBreaksOffLeavesNoFileAndIsFetchedAgain() throws Exception {
		// The flag is kept in a one-element array so the handler lambda sees it when it changes
		// between the two downloads.
		boolean[] breaksOff = { true };
		// Port 0 lets the system pick a free port, which is read back on the next line.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			// A length of 0 means a chunked body of unknown size, so the client only knows the
			// body is complete when the exchange closes.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[10]);
			exchange.getResponseBody().flush();
			// On the first request the handler throws after 10 bytes and never closes the
			// exchange, so the body never ends.
			if (breaksOff[0])
				throw new IOException("connection lost");
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/ws/images/flag/Brasil.png";
			File flag = new File(AppHost.app().getFilesDir(), "Brasil.png");
			ImageFileUtil.downloadFile(url, "Brasil.png", AppHost.app());
			// The broken download leaves no partial file behind.
			assertFalse(flag.exists());
			breaksOff[0] = false;
			ImageFileUtil.downloadFile(url, "Brasil.png", AppHost.app());
			// Once the exchange closes normally, all 10 bytes are stored.
			assertEquals(10, flag.length());
		} finally {
			server.stop(0);
		}
	}
}
