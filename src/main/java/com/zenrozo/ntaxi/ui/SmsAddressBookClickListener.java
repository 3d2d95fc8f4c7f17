package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the address book to pick a contact; SendSMSActivity.onActivityResult reads the picked
 * contact under request code 199335.
 */
class SmsAddressBookClickListener implements View.OnClickListener {
    final SendSMSActivity activity;

    SmsAddressBookClickListener(SendSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        this.activity.startActivityForResult(pick, 199335);
    }
}
