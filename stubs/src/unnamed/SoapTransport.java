// Stand-in for the SOAP client library's HTTP transport: POSTs a SOAP 1.1 envelope over
// HttpURLConnection, stores the result text in the message, throws a fault as SoapFault and
// returns the response headers.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoapTransport {
	private static final Pattern RESULT = Pattern.compile("<(?:\\w+:)?return>(.*?)</(?:\\w+:)?return>", Pattern.DOTALL);
	private static final Pattern FAULT_CODE = Pattern.compile("<faultcode>(.*?)</faultcode>", Pattern.DOTALL);
	private static final Pattern FAULT_STRING = Pattern.compile("<faultstring>(.*?)</faultstring>", Pattern.DOTALL);

	private final String url;
	private final int timeout;

	public SoapTransport(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public List<HttpHeader> call(String action, SoapMessage message, List<HttpHeader> requestHeaders) throws IOException, SoapFault {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(timeout);
		connection.setReadTimeout(timeout);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("SOAPAction", action);
		connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
		if (requestHeaders != null)
			for (HttpHeader header : requestHeaders)
				connection.setRequestProperty(header.getName(), header.getValue());
		OutputStream out = connection.getOutputStream();
		out.write(message.envelope.toXml().getBytes("UTF-8"));
		out.close();

		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		String body = in == null ? "" : read(in);
		Matcher fault = FAULT_CODE.matcher(body);
		if (fault.find()) {
			Matcher text = FAULT_STRING.matcher(body);
			throw new SoapFault(unescape(fault.group(1).trim()), text.find() ? unescape(text.group(1)) : "");
		}
		if (status >= 400)
			throw new IOException("HTTP " + status + " from " + url);
		// This stub keeps only the text of the first return element, whatever its prefix, or an
		// empty string when there is none; the library parses the whole response body into result
		// objects instead.
		Matcher result = RESULT.matcher(body);
		message.response = result.find() ? unescape(result.group(1)) : "";

		List<HttpHeader> headers = new ArrayList<HttpHeader>();
		for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet())
			if (field.getKey() != null)
				for (String value : field.getValue())
					headers.add(new HttpHeader(field.getKey(), value));
		connection.disconnect();
		return headers;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; )
			bytes.write(buffer, 0, n);
		in.close();
		return bytes.toString("UTF-8");
	}

	private static String unescape(String text) {
		return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'").replace("&amp;", "&");
	}
}
