/*
 * Opens the dialog for changing the profile's phone number.
 */
package com.zenrozo.ntaxi.ui;

import android.view.View;

class ProfileOpenClickListener implements View.OnClickListener {

    final ProfileActivity activity;

    ProfileOpenClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ProfileActivity.showChangeNumberDialog(activity);
    }

}
