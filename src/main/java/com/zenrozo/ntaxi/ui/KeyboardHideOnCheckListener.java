/*
 * Calls SignupActivity.hiddenKeyboard with the terms checkbox on every check change, whatever the
 * new state or the button that changed.
 */
package com.zenrozo.ntaxi.ui;

import android.widget.CompoundButton;

class KeyboardHideOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SignupActivity activity;

    KeyboardHideOnCheckListener(SignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean checked) {

        SignupActivity.hiddenKeyboard(this.activity.termsCheckBox);
    }
}
