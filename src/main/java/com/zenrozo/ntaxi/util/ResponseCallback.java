/*
 * Receives the outcome of a service call: onSuccess gets the response text, and onError gets the
 * exception that ended the call.
 */
package com.zenrozo.ntaxi.util;

public interface ResponseCallback {
	public void onSuccess(String result);
	public void onError(Exception ex);
}
