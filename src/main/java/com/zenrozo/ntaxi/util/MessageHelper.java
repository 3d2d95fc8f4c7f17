/*
 * Requests the message list for an isocode and parses replies into name/value pairs.
 * requestMessageInformation sends a messageInformation call with no progress dialog. parseMessages
 * turns a reply's messages array into pairs sorted by message code.
 */
package com.zenrozo.ntaxi.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringPair;

public class MessageHelper {
	
	public static void requestMessageInformation(Context context, String isoCode, ResponseCallback callback){
		try{		
			JSONObject params = new JSONObject();
			params.put("isocode", isoCode);
			ServiceRequest request = new ServiceRequest(context, "messageInformation", params, callback);
			request.execute(false);
		}catch(Exception ex){
			callback.onError(ex);
		}
	}
	
	public static ArrayList<StringPair> parseMessages(JSONObject response){
		ArrayList<StringPair> values = new ArrayList<StringPair>();
		try{
			JSONArray messages = response.getJSONArray("messages");
			int length = messages.length();
			
			for (int i = 0; i < length; i++) {
				// A malformed item is skipped on its own. A missing messages array gives an empty
				// list.
				try {
					JSONObject item = messages.getJSONObject(i);
					StringPair pair = new StringPair();
					pair.setName(item.getString("messageCode"));
					pair.setValue(item.getString("message"));
					values.add(pair);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			Collections.sort(values, new MessageCodeComparator());	
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return values;
	}
}
