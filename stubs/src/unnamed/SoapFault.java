// Stand-in for the SOAP client library's fault: a SOAP 1.1 fault thrown by SoapTransport.call,
// with faultCode as the fault's code (e.g. "soap:12").
package unnamed;

public class SoapFault extends Exception {
	public String faultCode;
	public String faultString;

	public SoapFault() {
	}

	public SoapFault(String faultCode, String faultString) {
		super(faultCode + ": " + faultString);
		this.faultCode = faultCode;
		this.faultString = faultString;
	}
}
