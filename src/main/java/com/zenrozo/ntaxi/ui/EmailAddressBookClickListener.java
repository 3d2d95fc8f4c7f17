package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the address book to pick a contact; SendEmailActivity.onActivityResult reads the picked
 * contact under request code 199334.
 */
class EmailAddressBookClickListener implements View.OnClickListener {
    final SendEmailActivity activity;

    EmailAddressBookClickListener(SendEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        this.activity.startActivityForResult(pick, 199334);
    }
}
