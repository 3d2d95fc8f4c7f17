/*
 * Validates the signup form on submit and either shows the invalid dialog or starts signup through
 * onSignupClicked.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

import com.zenrozo.ntaxi.newtaxi.R;

class SignupSubmitClickListener implements View.OnClickListener {
    final SignupActivity activity;

    SignupSubmitClickListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int nameMinLength = this.activity.getResources().getInteger(
                R.integer.base_min_length);

        // Read the edit fields.
        this.activity.mobile = this.activity.phoneField.getText().toString();
        this.activity.firstName = this.activity.firstNameField.getText()
                .toString();
        this.activity.lastName = this.activity.lastNameField.getText()
                .toString();

        // Verify basic criteria for blank fields, name and phone length and
        // checkbox.
        if (this.activity.firstName.equals("")
                || this.activity.lastName.equals("")
                || this.activity.firstName.length() < nameMinLength
                || this.activity.lastName.length() < nameMinLength
                || this.activity.mobile.equals("")
                || (!this.activity.termsCheckBox
                .isChecked())
                || (this.activity.mobile.length() < this.activity.selectedCountry
                .getMaskLength())) {
            // Reached when a name is empty or shorter than base_min_length, the phone is empty or
            // shorter than the selected country's mask length, or the terms box is unchecked; with
            // a mask length of 9, an 8-digit phone ends here.
            this.activity.showInvalidDialog();
        } else {
            // Runs only after every check passes; ProfileSaveListener later builds the profile
            // from the mobile, firstName and lastName fields set above.
            this.activity.onSignupClicked();
        }
    }
}
