// Stand-in for the SOAP client library's HTTP header pair (name and value).
package unnamed;

public class HttpHeader {
	private final String name;
	private final String value;

	public HttpHeader(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
