/*
 * Adds the typed name and phone as a new contact, refreshes the list adapter, clears both fields
 * and shows the list; if either field is empty it shows a validation error instead.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

import unnamed.UserInfo;

class AddContactClickListener implements View.OnClickListener {
    final SendSMSActivity activity;

    AddContactClickListener(SendSMSActivity fromActivity) {
        this.activity = fromActivity;
    }

    @Override
    public void onClick(View v) {

        String name = this.activity.nameField.getText().toString();
        String phone = this.activity.phoneField.getText().toString();

        if (phone.length() > 0 && name.length() > 0) {

            this.activity.contacts.add(new UserInfo(name, phone, null));
            this.activity.contactsAdapter.notifyDataSetChanged();
            this.activity.phoneField.setText("");
            this.activity.nameField.setText("");

            // After the add above the list holds at least one contact, so the list view is made
            // visible.
            if (this.activity.contacts.size() > 0) {
                this.activity.contactsList.setVisibility(View.VISIBLE);
            }
        } else {
            this.activity.showValidationError();
        }
    }
}
