/*
 * Sends chat messages for one ride to the "messageSend" service. A message is either typed into
 * the input or picked from the preset messages in AppState, and the ride id comes from the intent.
 * The item and send click listeners and the send callback are built around this activity and reach
 * its package-private fields and sendMessage.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ResponseCallback;
import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONObject;

import unnamed.AppState;
import unnamed.MessageAdapter;

public class MessageActivity extends BaseActivity {

	private AdapterView.OnItemClickListener itemClickListener = new MessageItemClickListener(
			this);
	
	EditText messageInput;
	ListView messageList;
	/**
	 * Stays null when the intent has no extras or no "rideId". JSONObject.put with a null value
	 * removes the key, so the request then carries no ride_id.
	 */
	String rideId;
	
	private View.OnClickListener sendClickListener = new SendMessageClickListener(
			this);

	private ResponseCallback sendCallback = new MessageSentCallback(this);
	private LinearLayout sendLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_screen);

		messageInput = (EditText) findViewById(R.id.edt_message);
		sendLayout = (LinearLayout) findViewById(R.id.layout_btn_send);
		sendLayout.setOnClickListener(sendClickListener);
		messageList = (ListView) findViewById(R.id.list_messages);
		MessageAdapter adapter = new MessageAdapter(this, R.layout.simple_item,
				AppState.getInstance().presetMessages, -1);
		messageList.setAdapter(adapter);
		messageList.setOnItemClickListener(itemClickListener);
        // The ride id is read after the views and listeners are set up; only sendMessage uses it.
        loadRideId();
	}

    private void loadRideId() {
        if (getIntent().getExtras() != null)
            rideId = getIntent().getExtras().getString("rideId");
    }
	
	final void sendMessage(String message) {
		try {
			JSONObject data = new JSONObject();
			data.put("ride_id", rideId);
			data.put("message", message);
			data.put("message_id", "0");
			final ServiceRequest messageService = new ServiceRequest(this,
					"messageSend", data, sendCallback);
			// A failure while building the JSON or starting the call is printed, and no message is
			// sent. The service result goes to sendCallback.
			messageService.execute(true);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back only finishes this screen, returning to the activity that opened it.
		finish();
	}

}
