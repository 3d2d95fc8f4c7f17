// Stand-in for the SOAP client library's message: holds the request envelope and, after
// SoapTransport.call, the text of the result element.
package unnamed;

public class SoapMessage {
	public final int version;
	public boolean encoded = true;
	SoapEnvelope envelope;
	Object response;

	public SoapMessage(int version) {
		this.version = version;
	}

	public void setEnvelope(SoapEnvelope envelope) {
		this.envelope = envelope;
	}

	public Object getResponse() {
		return response;
	}
}
