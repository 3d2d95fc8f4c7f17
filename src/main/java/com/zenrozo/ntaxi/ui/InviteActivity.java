/*
 * Connects the four share buttons of the invite screen to one shared click listener and builds the
 * side menu for this screen.
 */
package com.zenrozo.ntaxi.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.zenrozo.ntaxi.BaseActivity;
import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.SideMenu;

/**
 * Activity to invite your friends
 *
 */
public class InviteActivity extends BaseActivity {

	private Button twitterButton, facebookButton, smsButton, emailButton;
	/**
	 * A single listener instance serves all four buttons, so telling them apart is up to that
	 * listener. It is built with this activity during field initialisation, so it already exists
	 * when onCreate runs.
	 */
	private View.OnClickListener shareClickListener = new ShareClickListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invite_screen);
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		twitterButton = (Button) findViewById(R.id.share_on_twitter);
		facebookButton = (Button) findViewById(R.id.share_on_facebook);
		smsButton = (Button) findViewById(R.id.share_on_sms);
		emailButton = (Button) findViewById(R.id.share_on_email);
		twitterButton.setOnClickListener(shareClickListener);
		facebookButton.setOnClickListener(shareClickListener);
		smsButton.setOnClickListener(shareClickListener);
		emailButton.setOnClickListener(shareClickListener);
		// The number given to SideMenu differs per screen: 4 here, 5 on the info screen, 3 on the
		// orders screen and 0 on the main screen.
		new SideMenu(this, 4);
	}

	final void resetShareState() {

	}
}
