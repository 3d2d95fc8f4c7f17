// Stand-in for the SOAP client library's request object: one operation in a namespace and its
// parameters, written out as the SOAP 1.1 body.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class SoapEnvelope {
	final String namespace;
	final String method;
	final Map<String, String> parameters = new LinkedHashMap<String, String>();

	public SoapEnvelope(String namespace, String method) {
		this.namespace = namespace;
		this.method = method;
	}

	/**
	 * A repeated name overwrites the earlier value in its first place here, while the library's
	 * request object keeps both.
	 */
	public void addParameter(String name, Object value) {
		parameters.put(name, String.valueOf(value));
	}

	String toXml() {
		StringBuilder xml = new StringBuilder();
		xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>");
		xml.append("<ns:").append(method).append(" xmlns:ns=\"").append(escape(namespace)).append("\">");
		for (Map.Entry<String, String> parameter : parameters.entrySet())
			xml.append('<').append(parameter.getKey()).append('>').append(escape(parameter.getValue()))
					.append("</").append(parameter.getKey()).append('>');
		xml.append("</ns:").append(method).append("></soap:Body></soap:Envelope>");
		return xml.toString();
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
