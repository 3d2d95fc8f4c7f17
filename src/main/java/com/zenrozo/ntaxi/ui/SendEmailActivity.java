/*
 * Collects name and email pairs into a list so the app can send emails to them. Entries can be
 * typed in or picked from the address book. The list view is backed by the contacts list, and the
 * add, send and back buttons delegate to listener classes in the same package. When a contact is
 * picked, onActivityResult looks up the contact's display name and first email. If both fields
 * then hold text, it clicks the add button for the user. A successful send shows a dialog that
 * closes the screen when confirmed.
 */
package com.zenrozo.ntaxi.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Contacts;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;

import java.util.ArrayList;

import unnamed.ContactsAdapter;
import unnamed.AlertDialog;

public class SendEmailActivity extends BaseActivity {

	EditText nameField, emailField;
	
	ListView contactsList;
	ArrayList contacts;
	ContactsAdapter contactsAdapter;
	
	private Button sendButton, addEmailButton, addressBookButton, backButton;
	
	private View.OnClickListener addEmailListener = new AddEmailClickListener(this);
	private View.OnClickListener addressBookListener = new EmailAddressBookClickListener(this);
	private View.OnClickListener sendListener = new SendEmailClickListener(this);
	private View.OnClickListener backListener = new CancelClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.send_email_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        contactsList = (ListView)findViewById(R.id.send_list);
        nameField = (EditText)findViewById(R.id.contact_name);
        emailField = (EditText)findViewById(R.id.contact_email);
        sendButton = (Button)findViewById(R.id.btn_send);
        addEmailButton = (Button)findViewById(R.id.btn_add_email);
        addressBookButton = (Button)findViewById(R.id.btn_get_address_book);
        backButton = (Button)findViewById(R.id.btn_back);
        
        sendButton.setOnClickListener(sendListener);
        addEmailButton.setOnClickListener(addEmailListener);
        addressBookButton.setOnClickListener(addressBookListener);
        backButton.setOnClickListener(backListener);
        
        setupContactsList();
	}
	
	private void setupContactsList() {
		// The adapter is built over this same list object, so entries added to contacts are the
		// ones the list view displays.
		contacts = new ArrayList();
		contactsAdapter = new ContactsAdapter(this, R.layout.contact_item, contacts);
		contactsList.setAdapter(contactsAdapter);
	}

	final boolean isValidEmail(String email) {
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
	
	final void showSuccess() {
		AlertDialog successDialog = new AlertDialog(this, R.drawable.ic_like_hand
				, R.string.success_sended_emails_title, Integer.valueOf(R.string.success_sended_emails), R.string.dialog_ok_button);
		// Confirming the success dialog both dismisses it and finishes the activity.
		successDialog.setConfirmListener(new DismissAndFinishCallback(this, successDialog));
		successDialog.show();
	}
	
	final void showValidationError() {
		AlertDialog validationDialog = new AlertDialog(this, R.drawable.ic_refresh
				, R.string.dialog_title_invalid, Integer.valueOf(R.string.validation_error), R.string.dialog_ok_button);
		validationDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // A cancelled or failed pick is ignored, and the fields keep their current text.
        if (resultCode == Activity.RESULT_OK) {  
                switch (requestCode) {  
                        // Only request code 199334 is handled; results with any other code are
                        // dropped.
                        case 199334:
                        		//Get all the Data for the contact  
                                Uri contactData = data.getData();
                                // The contact id is the last segment of the returned URI. It
                                // filters both the contact and the email queries.
                                String contactId =  contactData.getLastPathSegment();
                                Cursor names = getContentResolver().query(
                                                Contacts.CONTENT_URI,
                                                null,
                                                Contacts._ID+" = ?",
                                                new String[]{contactId}, null);
                                // The name is read from the contact itself, so a contact with an
                                // email and no phone is filled too.
                                if(names.moveToLast()) {
	                                // The name comes from the last matching row. A query on
	                                // Contacts._ID matches at most one contact.
	                                String firstName = names.getString(names.getColumnIndex(
	                                		Contacts.DISPLAY_NAME));

	                                // For a contact with several emails, only the first row
	                                // returned is used.
	                                Cursor mail = getContentResolver().query(
	                                                Email.CONTENT_URI,
	                                                null,
	                                                Email.CONTACT_ID+" = ?",
	                                                new String[]{contactId}, null);
	                                // A contact with no email leaves the email field as it was, so
	                                // earlier typed text stays.
	                                if(mail.moveToFirst()) {
		                                String email = mail.getString(mail.getColumnIndex(
		                                		Email.DATA));
		                                emailField.setText(email);
	                                }
	                                mail.close();
	                                // The name is written after the email lookup. Any contact
	                                // found by id replaces the name field.
	                                nameField.setText(firstName);
                                }
                                // The name cursor is closed whether or not a contact was found.
                                names.close();
                                // Both fields are checked after the lookup. For example, picking a
                                // contact with no email while the email field still holds typed
                                // text adds the new name with that old email.
                                if(!TextUtils.isEmpty(nameField.getText().toString()) && !TextUtils.isEmpty(emailField.getText().toString())) {
                                	// performClick runs addEmailListener exactly as a user tap
                                	// would.
                                	addEmailButton.performClick();
                                }
                                break;  
                }  
        }
    }  
}
