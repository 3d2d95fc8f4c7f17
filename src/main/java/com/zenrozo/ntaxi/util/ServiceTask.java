/*
 * Performs one SOAP call for a ServiceRequest off the main thread and reports the outcome on the
 * main thread. callService sends the JSON params as arg0, adds the stored session cookie except
 * for login and firstPacket, and captures set-cookie headers from replies that start a session.
 * onResult then schedules a retry, reports the fault, or passes the response text to the callback.
 * An AsyncTask runs only once, so each execute creates a new task with fresh flags.
 */
package com.zenrozo.ntaxi.util;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.HttpHeader;
import unnamed.SoapFault;
import unnamed.SoapEnvelope;
import unnamed.SoapMessage;
import unnamed.SoapTransport;

/*
 * Async task to make a request by session
 */
class ServiceTask extends AsyncTask<Void, Void, String> {
	
	final ServiceRequest request;
	private Exception fault = null;
	private boolean retry = false;

	ServiceTask(ServiceRequest request) {
		this.request = request;
	}
	
	protected String callService(Void... params) {
		Log.i("Consumer", "Prepare envelope for method: " + request.method);
		SoapEnvelope envelope = new SoapEnvelope("http://ws-namespace.example/", request.method);
		envelope.addParameter("arg0", request.params.toString());
		
		ArrayList<HttpHeader> requestHeaders = new ArrayList<HttpHeader>();
		
		if(AppState.getInstance().sessionCookie != null && !request.method.equals("login") && !request.method.equals("firstPacket")){ 
			HttpHeader header = new HttpHeader("cookie", AppState.getInstance().sessionCookie.getValue());
			requestHeaders.add(header);
		}

		SoapMessage message = new SoapMessage(110);
		message.setEnvelope(envelope);
		message.encoded = false;

		try {
			
			SoapTransport transport = new SoapTransport("https://app.example:443/ws/services/Service?wsdl", 40000);
			List headers = transport.call("https://app.example:443/ws/services/Service", message, requestHeaders);
			// Headers are read only when no cookie is held yet or when the call is itself login or
			// firstPacket. If several set-cookie headers arrive, the last one is kept.
			if((AppState.getInstance().sessionCookie == null || request.method.equals("login") || request.method.equals("firstPacket")) && headers != null) {
				int length = headers.size();
				for (int i = 0; i < length; i++) {
					HttpHeader header = (HttpHeader) headers.get(i);
					
					if(header.getName() != null && header.getName().equalsIgnoreCase("set-cookie")) {
						 AppState.getInstance().sessionCookie = header;
						 RemoteIdStore.saveRemoteId(request.context, header.getValue());
					}
				}
			}
			
			Log.i("Consumer", "Envelope was received");
			return message.getResponse().toString();

		} catch (Exception ex) {
			ex.printStackTrace();
			if (ex  instanceof SoapFault) {
				SoapFault soapFault = (SoapFault) ex;
				// The fault code is cut at the colon, and the part after it is written back. For
				// example, prefix:12 becomes 12, which sets retry instead of fault.
				String[] faultName = soapFault.faultCode.split(":");
				soapFault.faultCode = faultName[1];
				Log.e("ServiceConsumer", "Fault code detected: " + faultName[1]);
				
				if(faultName[1].equals("12")) {
					retry = true;
					return null;
				}				
			}
			
			fault = ex;			
			return null;
		}
	}

	protected void onResult(String result) {
		// The progress dialog stays up during a retry, so that the re-run call can close it.
		if(request.progressDialog != null && !retry) request.progressDialog.dismiss();
		if(retry){
			request.retry();
		} else {
			if (fault != null) {
				request.callback.onError(fault);
			} else {
				request.callback.onSuccess(result);
			}		
		}
	}

	protected String doInBackground(Void... params) {
		return callService(params);
	}

	protected void onPostExecute(String result) {
		onResult(result);		
	}

}
