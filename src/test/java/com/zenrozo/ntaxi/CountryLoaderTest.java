package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;

import com.zenrozo.ntaxi.util.CountryLoader;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.CarCategory;

/** The country list: masks with '#' for digits, the shortest phone from the last mask. */
@RunWith(AppRunner.class)
public class CountryLoaderTest {
	@Test
	public void parsesCountriesWithTheirMasks() throws Exception {
		ArrayList countries = CountryLoader.parseCountries(new JSONObject("{\"countries\":["
				+ "{\"areaCode\":55,\"name\":\"Brasil\",\"isoCode\":\"BR\",\"masks\":[{\"mask\":\"(__) _____-____ \"},{\"mask\":\"(__) ____-____\"}]},"
				+ "{\"areaCode\":351,\"name\":\"Portugal\",\"isoCode\":\"PT\",\"masks\":[{\"mask\":\"___ ___ ___\"}]},"
				+ "{\"areaCode\":1,\"name\":\"Broken\"}]}"));
		assertEquals(2, countries.size());
		CarCategory brazil = (CarCategory) countries.get(0);
		assertEquals("55", brazil.getInfo());
		assertEquals("BR", brazil.getCode());
		assertEquals(Arrays.asList("(##) #####-####", "(##) ####-####"), brazil.getOptions());
		assertEquals("(##) ####-####".length(), brazil.getRank());
		assertEquals(11, ((CarCategory) countries.get(1)).getRank());
	}
}
