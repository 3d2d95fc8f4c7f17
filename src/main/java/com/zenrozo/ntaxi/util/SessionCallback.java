/*
 * Sends a session call's successful reply to its owning request's handleResponse. onError does
 * nothing, so only a successful reply continues the request.
 */
package com.zenrozo.ntaxi.util;

class SessionCallback implements ResponseCallback {
	
	final ServiceRequest owner;
	
	SessionCallback(ServiceRequest request) {
		owner = request;
	}

	public void onError(Exception ex) {}

	public void onSuccess(String result) {
		owner.handleResponse(result);
	}
}
