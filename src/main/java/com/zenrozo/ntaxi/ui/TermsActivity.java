/*
 * Shows the terms screen with the display kept awake. Its only control is the back button, handled
 * by a TermsCloseClickListener that holds this activity.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;

public class TermsActivity extends BaseActivity {

    private Button backButton;
    /**
     * Created as a field initializer, so it already exists when onCreate attaches it to the
     * button.
     */
    private View.OnClickListener backClickListener = new TermsCloseClickListener(this);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.terms_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setOnClickListener(backClickListener);
    }
}
