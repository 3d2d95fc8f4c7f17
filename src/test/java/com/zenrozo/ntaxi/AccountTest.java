/*
 * Drives the account screens end to end under a Robolectric runner against stub servers: each test
 * boots the app through the splash to the main screen, then fills forms, confirms dialogs and
 * checks what the stub servers logged, the stored profile row and the fields shown. The helpers
 * chain in a fixed order: fill builds the sign-up form, choose swaps the country through the
 * chooser's result, signUp confirms the SMS notice and launches activation, and activate types the
 * code. Dialog checks read the newest dialog with dialogText before confirmDialog presses its yes
 * button.
 */
package com.zenrozo.ntaxi;

import static com.zenrozo.ntaxi.AppHost.dialogText;
import static com.zenrozo.ntaxi.AppHost.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.ActivationActivity;
import com.zenrozo.ntaxi.ui.CountryChoiceActivity;
import com.zenrozo.ntaxi.ui.MainActivity;
import com.zenrozo.ntaxi.ui.ProfileActivity;
import com.zenrozo.ntaxi.ui.SignupActivity;
import com.zenrozo.ntaxi.ui.SplashActivity;
import com.zenrozo.ntaxi.ui.TermsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServers;
import unnamed.AppState;
import unnamed.Country;
import unnamed.DatabaseManager;
import unnamed.PhoneNumberWatcher;

/** Sign-up, country, terms, activation, resend, change of number, profile e-mail and the side menu's profile entry. */
@RunWith(AppRunner.class)
public class AccountTest {

	/** The start as the app makes it: a session and the country list; returns the main screen's intent. */
	static Intent start() throws Exception {
		AppHost.prepare(true);
		AppHost.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
		// A null result from waitForActivity fails the test here instead of later.
		Intent main = SplashTest.waitForActivity(MainActivity.class, 30000);
		assertNotNull(main);
		return main;
	}

	/**
	 * setText passes the whole string at once, so a TextWatcher on the field, such as the phone
	 * mask, formats it in one step.
	 */
	static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	static String shown(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The text is read first, so confirming runs against the same latest dialog that dialogText
	 * just checked; the text itself is dropped.
	 */
	static void confirmDialog() {
		dialogText();
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
	}

	static String text(int id) {
		return AppHost.app().getString(id);
	}

	/**
	 * Each call launches a fresh SignupActivity and only fills fields; the country stays at the
	 * form's starting one, which the first test shows as country code 55 and isoCode BR.
	 */
	static SignupActivity fill(String first, String last, String phone, boolean terms) {
		SignupActivity signup = AppHost.launch(SignupActivity.class, new Intent());
		type(signup, R.id.profile_name, first);
		type(signup, R.id.profile_last_name, last);
		type(signup, R.id.profile_phone, phone);
		((CheckBox) signup.findViewById(R.id.profile_accept_terms)).setChecked(terms);
		return signup;
	}

	/** Chooses the country in the list that the sign-up opens; the sign-up gets it back. */
	static void choose(SignupActivity signup, String country) {
		signup.findViewById(R.id.wrapper_choose_country).performClick();
		// The chooser must have been started for result with request code 989; the test launches
		// it from that recorded intent and later hands its result code and intent back to the
		// sign-up.
		ShadowActivity.IntentForResult request = shadowOf(signup).getNextStartedActivityForResult();
		assertEquals(989, request.requestCode);
		CountryChoiceActivity choice = AppHost.launch(CountryChoiceActivity.class, request.intent);
		ListView list = choice.findViewById(R.id.country_list);
		// Rows are scanned from 0 by name; a name missing from the list runs past the end and the
		// adapter's list lookup throws.
		int row = 0;
		while (!((Country) list.getItemAtPosition(row)).getName().equals(country))
			row++;
		list.performItemClick(null, row, row);
		assertTrue(choice.isFinishing());
		shadowOf(signup).receiveResult(request.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
	}

	/** Signs up through the SMS notice; returns the activation screen that the app started. */
	static ActivationActivity signUp(String first, String last, String phone) {
		return signUp(fill(first, last, phone, true));
	}

	/**
	 * Pressing sign up must show the SMS notice; after it is confirmed, ActivationActivity has to
	 * be started within 30 seconds and the sign-up must be finishing.
	 */
	static ActivationActivity signUp(SignupActivity signup) {
		signup.findViewById(R.id.btn_sign_up_profile).performClick();
		assertEquals(text(R.string.dialog_text_sms), dialogText());
		confirmDialog();
		Intent next = SplashTest.waitForActivity(ActivationActivity.class, 30000);
		assertTrue(next != null && signup.isFinishing());
		return AppHost.launch(ActivationActivity.class, next);
	}

	/**
	 * Takes the word after the last space of the newest logged sms line, so "sms +55 11987654321
	 * activation code 4821" gives "4821".
	 */
	static String smsCode() {
		String sms = last("sms ");
		return sms.substring(sms.lastIndexOf(' ') + 1);
	}

	static String profileColumn(String column) {
		// The column name is joined into the query text; with no profile row the result is null,
		// and the cursor is closed by try-with-resources.
		try (Cursor cursor = DatabaseManager.getInstance(AppHost.app()).rawQuery("SELECT " + column + " FROM profiles")) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	static void activate(ActivationActivity activation, String code) {
		type(activation, R.id.profile_activation_code, code);
		activation.findViewById(R.id.btn_active_profile).performClick();
	}

	@Test
	public void signUpSendsTheTypedFieldsAndOpensActivation() throws Exception {
		start();
		// A three-letter name meets the configured minimum length.
		ActivationActivity activation = signUp("Joana", "Paz", "11987654321");
		// mobile goes as a number and countrycode as a string; the stored phone keeps the mask's
		// formatting, (11) 98765-4321, while addUser and the sms carry the bare digits.
		assertEquals("addUser {\"firstname\":\"Joana\",\"lastname\":\"Paz\",\"mobile\":11987654321,\"countrycode\":\"55\"}", last("addUser "));
		assertTrue(last("sms ").startsWith("sms +55 11987654321 activation code "));
		assertEquals("(11) 98765-4321", profileColumn("phone"));
		assertEquals("BR", activation.getIntent().getStringExtra("isoCode"));
		assertEquals("Joana", shown(activation, R.id.profile_name));
	}

	@Test
	public void activationStoresTheAuthenticationCodeAndThanks() throws Exception {
		start();
		ActivationActivity activation = signUp("Pedro", "Souza", "2134567890");
		// The empty code and a non-numeric one each bring the invalid-code dialog, confirmed
		// before the next try.
		for (String wrong : new String[] { "", "abc" }) {
			activate(activation, wrong);
			assertEquals(text(R.string.dialog_text_invalid_code), dialogText());
			confirmDialog();
		}
		activate(activation, smsCode());
		assertEquals(text(R.string.dialog_text_tranks), dialogText());
		// After the right code, AppState's authentication code equals the stored authcode, actived
		// is 1, and the messages for BR were requested and parsed into presetMessages before the
		// thanks dialog; confirming it finishes activation.
		assertEquals(AppState.getInstance().authenticationCode, profileColumn("authcode"));
		assertEquals("1", profileColumn("actived"));
		assertNotNull(last("messageInformation {\"isocode\":\"BR\"}"));
		assertFalse(AppState.getInstance().presetMessages.isEmpty());
		confirmDialog();
		assertTrue(activation.isFinishing());
	}

	@Test
	public void resendSendsAddUserAgain() throws Exception {
		start();
		ActivationActivity activation = signUp("Maria", "Costa", "11912345678");
		String first = smsCode();
		// Resend sends addUser again for the same number and a new sms code; activating with the
		// newest code still succeeds.
		activation.findViewById(R.id.btn_resend_code).performClick();
		assertEquals(text(R.string.activation_resend), dialogText());
		assertTrue(last("addUser ").contains("\"mobile\":11912345678,"));
		assertFalse(first.equals(smsCode()));
		confirmDialog();
		activate(activation, smsCode());
		assertEquals(text(R.string.dialog_text_tranks), dialogText());
	}

	@Test
	public void changeNumberDeletesTheProfileAndReopensSignUpPrefilled() throws Exception {
		start();
		SignupActivity form = fill("Lucas", "Ramos", "", true);
		// Portugal is chosen before the phone is typed, so the number goes through Portugal's
		// mask.
		choose(form, "Portugal");
		type(form, R.id.profile_phone, "912345678");
		ActivationActivity activation = signUp(form);
		activation.findViewById(R.id.add_target).performClick();
		assertEquals(text(R.string.dialog_text_change_number), dialogText());
		confirmDialog();
		// Confirming the change dialog deletes the profile row, so profileColumn gives null, and
		// starts SignupActivity with edit set to true.
		assertNull(profileColumn("id"));
		Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
		assertTrue(next.getBooleanExtra("edit", false) && activation.isFinishing());
		SignupActivity signup = AppHost.launch(SignupActivity.class, next);
		assertEquals("Lucas", shown(signup, R.id.profile_name));
		assertEquals("Portugal", shown(signup, R.id.profile_country));
		// The reopened form comes back with name, country and the masked phone already filled;
		// signing up again sends the sms to +351.
		assertEquals("912 345 678", shown(signup, R.id.profile_phone));
		((CheckBox) signup.findViewById(R.id.profile_accept_terms)).setChecked(true);
		signUp(signup);
		assertTrue(last("sms ").startsWith("sms +351 912345678 "));
	}

	@Test
	public void profileEmailIsCheckedSavedAndLocked() throws Exception {
		start();
		ActivationActivity activation = signUp("Clara", "Nunes", "11933332222");
		activate(activation, smsCode());
		confirmDialog();
		ProfileActivity profile = AppHost.launch(ProfileActivity.class, new Intent());
		// "clara@" must be rejected by the invalid e-mail dialog before anything is sent.
		type(profile, R.id.profile_email, "clara@");
		profile.findViewById(R.id.btn_save_email).performClick();
		assertEquals(text(R.string.email_invalid), dialogText());
		confirmDialog();
		type(profile, R.id.profile_email, "clara@example.com");
		profile.findViewById(R.id.btn_save_email).performClick();
		// The field is disabled only once the save has gone through, so the test pumps up to 30
		// seconds for it; then addInfo carries the address, the column stores it and the save
		// button is gone.
		assertTrue(AppHost.pumpUntil(() -> !profile.findViewById(R.id.profile_email).isEnabled(), 30000));
		assertEquals("addInfo {\"email\":\"clara@example.com\"}", last("addInfo "));
		assertEquals("clara@example.com", profileColumn("email"));
		assertEquals(View.GONE, profile.findViewById(R.id.btn_save_email).getVisibility());
	}

	/** The side menu's profile entry on the main screen: sign-up, then activation, then the profile. */
	@Test
	public void sideMenuProfileEntryFollowsTheStoredProfile() throws Exception {
		Intent main = start();
		openProfileEntry(main, SignupActivity.class);
		ActivationActivity activation = signUp("Bruno", "Alves", "11977776666");
		openProfileEntry(main, ActivationActivity.class);
		activate(activation, smsCode());
		confirmDialog();
		openProfileEntry(main, ProfileActivity.class);
	}

	/**
	 * Each call launches a new MainActivity from the same intent and clicks menu row 1; which
	 * screen that opens follows the stored profile, and main must not finish.
	 */
	static void openProfileEntry(Intent main, Class<?> expected) {
		MainActivity activity = AppHost.launch(MainActivity.class, main);
		((ListView) activity.findViewById(R.id.list_menu)).performItemClick(null, 1, 1);
		assertNotNull(expected.getSimpleName(), SplashTest.waitForActivity(expected, 5000));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void countryChoiceChangesFlagHintAndMask() throws Exception {
		start();
		SignupActivity signup = fill("Ruben", "Matos", "", true);
		choose(signup, "Portugal");
		assertEquals("Portugal", shown(signup, R.id.profile_country));
		EditText phone = signup.findViewById(R.id.profile_phone);
		// Portugal's mask gives the hint "___ ___ ___" and turns 912345678 into 912 345 678.
		assertEquals("___ ___ ___", phone.getHint().toString());
		phone.setText("912345678");
		assertEquals("912 345 678", phone.getText().toString());
		signUp(signup);
		assertTrue(last("sms ").startsWith("sms +351 912345678 "));
	}

	@Test
	public void termsOpenAndClose() throws Exception {
		start();
		SignupActivity signup = fill("", "", "", false);
		signup.findViewById(R.id.btn_terms_conditions).performClick();
		TermsActivity terms = (TermsActivity) AppHost.followNext();
		// Back finishes only the terms screen; the sign-up underneath stays open.
		terms.findViewById(R.id.btn_back).performClick();
		assertTrue(terms.isFinishing());
		assertFalse(signup.isFinishing());
	}

	@Test
	public void invalidFormsShowTheInvalidDialogAndSendNothing() throws Exception {
		start();
		// Empty or short (below the configured minimum length) names, a phone shorter than the country's masks, terms unticked.
		String[] forms = { "|Silva|11987654321|y", "Joana||11987654321|y", "A|Silva|11987654321|y",
				"Joana|L|11987654321|y", "Joana|Silva|119876|y", "Joana|Silva|11987654321|n" };
		// The log size is taken before the forms, so only entries they cause are counted.
		int before = StubServers.log().size();
		for (String form : forms) {
			// Fields are first|last|phone|terms; split keeps leading and inner empty fields, so
			// "|Silva|..." gives an empty first name, and the terms flag is never empty, so
			// nothing is trimmed.
			String[] field = form.split("\\|");
			fill(field[0], field[1], field[2], field[3].equals("y")).findViewById(R.id.btn_sign_up_profile).performClick();
			assertEquals(form, text(R.string.dialog_text_invalid), dialogText());
			confirmDialog();
		}
		// A condition that never holds makes pumpUntil just run pending work for 300 before the
		// log is read, so a late firstPacket or addUser would still be counted.
		AppHost.pumpUntil(() -> false, 300);
		List<String> log = StubServers.log().subList(before, StubServers.log().size());
		assertEquals(log.toString(), 0, SplashTest.count(log, "firstPacket ") + SplashTest.count(log, "addUser "));
	}

	@Test
	public void maskFormatterRules() throws Exception {
		// As the sign-up uses it: masks shortest first, digits typed one by one, other characters dropped.
		EditText phone = new EditText(AppHost.app());
		// The x is dropped and eleven digits fit only the longer mask, giving (11) 98765-4321; the
		// ten digits set next fit the shorter (##) ####-####.
		phone.addTextChangedListener(new PhoneNumberWatcher(new ArrayList<>(Arrays.asList("(##) ####-####", "(##) #####-####"))));
		for (char c : "1x1987654321".toCharArray())
			phone.append(String.valueOf(c));
		assertEquals("(11) 98765-4321", phone.getText().toString());
		phone.setText("1198765432");
		assertEquals("(11) 9876-5432", phone.getText().toString());
	}
}
