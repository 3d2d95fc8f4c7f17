/*
 * Adds the typed name and e-mail as a contact on the send e-mail screen, but only when both fields
 * are filled and the activity accepts the address; it then refreshes the list and clears both
 * fields, and otherwise the activity shows its validation error.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

import unnamed.UserInfo;

class AddEmailClickListener implements View.OnClickListener {

    final SendEmailActivity activity;

    AddEmailClickListener(SendEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String name = activity.nameField.getText().toString();
        String email = activity.emailField.getText().toString();

        if ((email.length() > 0) && (name.length() > 0) && activity.isValidEmail(email)) {
            activity.contacts.add(new UserInfo(name, email, null));
            activity.contactsAdapter.notifyDataSetChanged();
            activity.emailField.setText("");
            activity.nameField.setText("");
            // The contacts list becomes visible once it holds at least one contact.
            if (activity.contacts.size() > 0)
                activity.contactsList.setVisibility(View.VISIBLE);
        }
        else
            activity.showValidationError();
    }
}
