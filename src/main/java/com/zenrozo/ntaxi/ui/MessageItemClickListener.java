/*
 * Copies the value of the tapped preset message into the message input box.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;
import android.widget.AdapterView;

import unnamed.StringPair;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The item must be a StringPair; any failure, such as a ClassCastException, is only
            // printed and leaves the input unchanged.
            StringPair pair = (StringPair) activity.messageList.getItemAtPosition(position);
            activity.messageInput.setText(pair.getValue());
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
