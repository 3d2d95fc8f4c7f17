// Stands in for the app's servers on this machine: the image server (http, port 80:
// flags.example), the taxi web service and Google's web APIs (https, port 443: app.example and
// maps.googleapis.com). The host names reach the loopback address through stubs/hosts
// (-Djdk.net.hosts.file); the https key pair is target/stubs.jks, made by keytool at build time.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServers {
	static final String DATA = "stubs/data/";
	static final String KEY_STORE = "target/stubs.jks";
	/*
	 * Robolectric loads this class once per sandbox, each with its own statics, so the log and
	 * the running servers are kept where every class loader of the JVM finds them.
	 */
	private static final String SERVERS = "stubserver.servers";
	@SuppressWarnings("unchecked")
	private static final List<String> LOG = (List<String>) System.getProperties()
			.computeIfAbsent("stubserver.log", key -> Collections.synchronizedList(new ArrayList<String>()));
	private static StubServers running;

	private final HttpServer http;
	private final HttpsServer https;

	private StubServers(HttpServer http, HttpsServer https) {
		this.http = http;
		this.https = https;
	}

	private static StubServers create() throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		TaxiService taxi = new TaxiService();
		Images images = new Images();
		GoogleApis google = new GoogleApis();
		SSLContext ssl = sslContext();
		HttpServer http = bind(() -> HttpServer.create(new InetSocketAddress(loopback, 80), 0), 80);
		HttpsServer https;
		try {
			https = bind(() -> HttpsServer.create(new InetSocketAddress(loopback, 443), 0), 443);
		} catch (IllegalStateException e) {
			http.stop(0);
			throw e;
		}
		http.createContext("/ws/images/", images::handle);
		http.createContext("/", exchange -> reply(exchange, 404, "text/plain", "not found".getBytes()));
		http.setExecutor(Executors.newCachedThreadPool(StubServers::daemon));
		https.setHttpsConfigurator(new HttpsConfigurator(ssl));
		https.createContext("/ws/services/Service", taxi::handle);
		// Contexts are matched by path alone and the Host header is never read, so a request to
		// either https host name reaches the same handlers: the taxi service's path goes to the
		// taxi handler whatever the host, and every other path goes to the Google handler. The
		// real hosts are separate servers.
		https.createContext("/", google::handle);
		https.setExecutor(Executors.newCachedThreadPool(StubServers::daemon));
		http.start();
		https.start();
		return new StubServers(http, https);
	}

	/** Starts the servers once per JVM; a second call returns the running ones. */
	public static StubServers start() throws Exception {
		synchronized (LOG) {
			Object[] shared = (Object[]) System.getProperties().get(SERVERS);
			if (shared == null) {
				running = create();
				System.getProperties().put(SERVERS, new Object[] { running.http, running.https });
			} else if (running == null || running.http != shared[0]) {
				running = new StubServers((HttpServer) shared[0], (HttpsServer) shared[1]);
			}
			return running;
		}
	}

	public void stop() {
		synchronized (LOG) {
			http.stop(0);
			https.stop(0);
			Object[] shared = (Object[]) System.getProperties().get(SERVERS);
			if (shared != null && shared[0] == http)
				System.getProperties().remove(SERVERS);
			if (running == this)
				running = null;
		}
	}

	/** One line per request handled, in order: "<method or path> <request json or query>". */
	public static List<String> log() {
		synchronized (LOG) {
			return new ArrayList<String>(LOG);
		}
	}

	static void log(String line) {
		LOG.add(line);
		System.out.println("[stubs] " + line);
	}

	static String readBody(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String readData(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get(DATA + name)), StandardCharsets.UTF_8);
	}

	/** Great-circle distance in metres. */
	static double metres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static Thread daemon(Runnable task) {
		Thread thread = new Thread(task, "stub-servers");
		thread.setDaemon(true);
		return thread;
	}

	private interface Binder<T> {
		T create() throws IOException;
	}

	private static <T> T bind(Binder<T> binder, int port) throws IOException {
		try {
			return binder.create();
		} catch (BindException e) {
			throw new IllegalStateException("stub servers: port " + port
					+ " is already in use (another JVM running the stand-in servers?)", e);
		}
	}

	private static SSLContext sslContext() throws Exception {
		File file = new File(KEY_STORE);
		if (!file.isFile())
			throw new IllegalStateException("stub servers: " + KEY_STORE + " is missing; "
					+ "it is made by `mvn generate-test-resources` (keytool)");
		char[] password = "changeit".toCharArray();
		KeyStore store = KeyStore.getInstance(file, password);
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(store, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}
}
