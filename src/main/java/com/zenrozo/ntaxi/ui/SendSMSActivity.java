/*
 * Collects name and phone pairs into a list, either typed in or picked from the address book, so
 * SMS messages can be sent to them. The list view is backed by the contacts list, and the add,
 * send and back buttons delegate to listener classes in the same package. onActivityResult reads
 * the picked contact's phone rows and fills the name and number. If both fields then hold text, it
 * clicks the add button for the user.
 */
package com.zenrozo.ntaxi.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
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

public class SendSMSActivity extends BaseActivity {

	EditText nameField, phoneField;
	
	ListView contactsList;
	ArrayList contacts;
	ContactsAdapter contactsAdapter;
	
	private Button sendButton, addContactButton, addressBookButton, backButton;
	
	private View.OnClickListener addContactListener = new AddContactClickListener(this);
	private View.OnClickListener addressBookListener = new SmsAddressBookClickListener(this);
	private View.OnClickListener sendListener = new SendSmsClickListener(this);
	private View.OnClickListener backListener = new SmsCloseClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.send_sms_screen);
        this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        contactsList = (ListView)findViewById(R.id.send_list);
        nameField = (EditText)findViewById(R.id.contact_name);
        phoneField = (EditText)findViewById(R.id.contact_phone);
        sendButton = (Button)findViewById(R.id.btn_send);
        // In this layout the add-contact button also has the id btn_add_email.
        addContactButton = (Button)findViewById(R.id.btn_add_email);
        addressBookButton = (Button)findViewById(R.id.btn_get_address_book);
        backButton = (Button)findViewById(R.id.btn_back);
        
        sendButton.setOnClickListener(sendListener);
        addContactButton.setOnClickListener(addContactListener);
        addressBookButton.setOnClickListener(addressBookListener);
        backButton.setOnClickListener(backListener);
        
        setupContactsList();
	}

	private void setupContactsList() {
		// The adapter shares this list object, so entries added to contacts appear in the list
		// view.
		contacts = new ArrayList();
		contactsAdapter = new ContactsAdapter(this, R.layout.contact_item, contacts);
		contactsList.setAdapter(contactsAdapter);
	}

	final void showValidationError() {
		AlertDialog validationDialog = new AlertDialog(this, R.drawable.ic_refresh
				, R.string.dialog_title_invalid, Integer.valueOf(R.string.validation_error_), R.string.dialog_ok_button);
		validationDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // A cancelled pick leaves both fields unchanged.
        if (resultCode == Activity.RESULT_OK) {  
                switch (requestCode) {  
                        case 199335:    
                    		//Get all the Data for the contact  
                            Uri contactData = data.getData();
                            String contactId =  contactData.getLastPathSegment();
                            // Phone rows are queried by contact id, so a contact with no phone
                            // number returns no rows and nothing is filled.
                            Cursor names = getContentResolver().query(
                                            Phone.CONTENT_URI,
                                            null,
                                            Phone.CONTACT_ID+" = ?",
                                            new String[]{contactId}, null);
                            // For a contact with several numbers, the last row is used, and the
                            // name and number come from that same row.
                            if(names.moveToLast()) {
                                String firstName = names.getString(names.getColumnIndex(
                                		Phone.DISPLAY_NAME));
                                String number = names.getString(names.getColumnIndex(
                                		Phone.NUMBER));

                                nameField.setText(firstName);
                                phoneField.setText(number);
                            }
                            names.close();
                            // The add button is clicked only when both fields are non-empty after
                            // the pick. Text typed earlier counts toward this check.
                            if(!TextUtils.isEmpty(nameField.getText().toString()) && !TextUtils.isEmpty(phoneField.getText().toString())) {
                            	addContactButton.performClick();
                            }
                            break;  
                        // Any other request code is ignored.
                        default:
                        	break;
                }  
        }
    }  
}
