/*
 * Validates the typed e-mail before saving it: an empty address, one isValidEmail rejects, or one
 * of 255 or more characters shows the invalid-email message; a 254-character valid address is
 * sent.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class EmailSaveClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    EmailSaveClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String email = activity.emailField.getText().toString();

        if (email.equals("") || !activity.isValidEmail(email) || email.length() >= 255)
            activity.showInvalidEmail();
        else
            activity.saveEmail(email, new EmailSaveCallback(this, email));
    }

}
