/*
 * Sends one inviteMailFriend request per contact of the email invite screen from a background
 * thread, then clears the contact list and shows success on the UI thread. Each request carries
 * the contact's JSON as friendmail and messagetype 2, and its reply goes to an
 * InviteResponseListener.
 */
package com.zenrozo.ntaxi.ui;

import android.os.AsyncTask;

import com.zenrozo.ntaxi.util.ServiceRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserInfo;

class InviteEmailTask extends AsyncTask<Void, Void, String> {
    final SendEmailClickListener parent;

    InviteEmailTask(SendEmailClickListener parent) {
        this.parent = parent;
    }

    @Override
    protected String doInBackground(Void... params) {
        return sendInvites(params);
    }

    @Override
    protected void onPostExecute(String result) {
        onInvitesSent(result);
    }

    protected String sendInvites(Void... params) {

        // The count is read once, so the loop relies on the list not changing while it runs.
        int contactsCount = this.parent.activity.contacts.size();

        for (int k = 0; k < contactsCount; k++) {

            JSONObject requestMessage = new JSONObject();
            try {


                requestMessage.put("friendmail",
                        ((UserInfo) this.parent.activity.contacts.get(k)).toJson());

                requestMessage.put("messagetype", 2);

                ServiceRequest inviteRequest = new ServiceRequest(
                        this.parent.activity, "inviteMailFriend", requestMessage,
                        new InviteResponseListener(this));

                inviteRequest.execute(false);
            } catch (JSONException e) {
                // A JSON failure for one contact is only printed, and the loop goes on to the next
                // contact.
                e.printStackTrace();
            }
        }

        return null;
    }

    protected void onInvitesSent(String result) {

        // Runs on the UI thread in onPostExecute, after the loop has read every contact.
        this.parent.activity.contacts.clear();
        this.parent.activity.showSuccess();
    }
}
