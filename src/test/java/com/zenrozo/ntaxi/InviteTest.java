/*
 * Robolectric tests of the invite screens: the Twitter, e-mail and SMS buttons, the e-mail and SMS
 * forms, and the help and info pages, each with and without a network. The `AddressBook` provider
 * answers the contact queries, and `pick` registers it under the contacts authority before
 * returning a picked contact to the screen. `type` fills the form by hand, and `networkOff`
 * removes the active network. Results are checked through the intents the app starts, which `next`
 * reads, through dialog texts and through the request log of the stub servers.
 */
package com.zenrozo.ntaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.ui.HelpActivity;
import com.zenrozo.ntaxi.ui.InfoActivity;
import com.zenrozo.ntaxi.ui.InviteActivity;
import com.zenrozo.ntaxi.ui.SendEmailActivity;
import com.zenrozo.ntaxi.ui.SendSMSActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.StubServers;

/** Invites by e-mail, SMS and Twitter; the help and info pages. */
@RunWith(AppRunner.class)
public class InviteTest {

	/** The phone's address book, as the contacts provider answers: contact 7 is Caio; 8, Dora, has an e-mail and no phone. */
	public static class AddressBook extends ContentProvider {
		/**
		 * Returning true marks the provider as loaded, so Robolectric can serve queries from it.
		 */
		public boolean onCreate() {
			return true;
		}

		/**
		 * The contact id is read from the first selection argument, so every query must pass one.
		 * The URI picks the columns: phone rows, e-mail rows, or plain contact rows.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			boolean phones = uri.equals(Phone.CONTENT_URI), mails = uri.equals(Email.CONTENT_URI);
			MatrixCursor cursor = new MatrixCursor(phones ? new String[] { Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER }
					: mails ? new String[] { Email.CONTACT_ID, Email.DATA } : new String[] { Contacts._ID, Contacts.DISPLAY_NAME });
			// Contact 7 gets one row on each of the three URIs.
			if ("7".equals(args[0]))
				cursor.addRow(phones ? new Object[] { 7, "Caio", "222" } : mails ? new Object[] { 7, "caio@example.com" } : new Object[] { 7, "Caio" });
			// Contact 8 gets rows only for e-mail and contacts, so its phone query returns an
			// empty cursor.
			if ("8".equals(args[0]) && !phones)
				cursor.addRow(mails ? new Object[] { 8, "dora@example.com" } : new Object[] { 8, "Dora" });
			return cursor;
		}

		/**
		 * The screens only query, so the remaining operations return null or zero and store
		 * nothing.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Taps `btn_add_email` on the SMS screen too; the SMS test calls this with `contact_phone`, so
	 * both forms add through that id.
	 */
	static void type(Activity activity, String name, int field, String value) {
		((EditText) activity.findViewById(R.id.contact_name)).setText(name);
		((EditText) activity.findViewById(field)).setText(value);
		activity.findViewById(R.id.btn_add_email).performClick();
	}

	/** Taps the address book button and picks the contact there. */
	static void pick(Activity activity, int requestCode, String contact) {
		// Registered before the click, so the contact URI handed back below resolves to this
		// provider.
		Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
		activity.findViewById(R.id.btn_get_address_book).performClick();
		// The button must start an `ACTION_PICK` for a result with the screen's own request code:
		// 199334 for e-mail, 199335 for SMS.
		IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(requestCode, picker.requestCode);
		// Drops the picker from the app's started activities, so a later `next()` or null check
		// does not see it.
		shadowOf(AppHost.app()).clearNextStartedActivities();
		// Hands back a contacts URI ending in the id, for example ".../contacts/7", which the
		// screen then queries with "7" as its first argument.
		shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(Contacts.CONTENT_URI, contact)));
	}

	/**
	 * With no active network info, the app sees no connection.
	 */
	static void networkOff() {
		shadowOf((ConnectivityManager) AppHost.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static String next() {
		Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
	}

	/**
	 * Online, Twitter opens a tweet URL carrying `twitter_text`, and e-mail and SMS open their
	 * form screens.
	 */
	@Test
	public void inviteButtonsOpenTwitterEmailAndSms() throws Exception {
		AppHost.prepare(true);
		InviteActivity invite = AppHost.launch(InviteActivity.class, new Intent());
		invite.findViewById(R.id.share_on_twitter).performClick();
		assertEquals(Intent.ACTION_VIEW + " https://twitter.com/intent/tweet?text=" + AppHost.app().getString(R.string.twitter_text), next());
		invite.findViewById(R.id.share_on_email).performClick();
		assertEquals(SendEmailActivity.class.getName(), next());
		invite.findViewById(R.id.share_on_sms).performClick();
		assertEquals(SendSMSActivity.class.getName(), next());

		// Without a network Twitter and e-mail say so; SMS needs none.
		networkOff();
		invite.findViewById(R.id.share_on_twitter).performClick();
		assertEquals(AppHost.app().getString(R.string.alert_internet_out), AppHost.dialogText());
		// Closes the first alert so the next check reads the one the e-mail button raises.
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		invite.findViewById(R.id.share_on_email).performClick();
		assertEquals(AppHost.app().getString(R.string.alert_internet_out), AppHost.dialogText());
		// Neither offline tap started a screen.
		assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
		invite.findViewById(R.id.share_on_sms).performClick();
		assertEquals(SendSMSActivity.class.getName(), next());
	}

	@Test
	public void emailInvitesReachTheServiceOncePerFriend() throws Exception {
		AppHost.prepare(true);
		SessionTest.call("countryInformation", new JSONObject().put("none", "none"));
		SendEmailActivity email = AppHost.launch(SendEmailActivity.class, new Intent());
		ListView list = email.findViewById(R.id.send_list);
		// "bia@example" fails validation and adds no row.
		type(email, "Bia", R.id.contact_email, "bia@example");
		assertEquals(AppHost.app().getString(R.string.validation_error), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		assertEquals(0, list.getAdapter().getCount());

		type(email, "Bia", R.id.contact_email, "bia@example.com");
		pick(email, 199334, "7");
		pick(email, 199334, "8");
		// Three rows: Bia, typed by hand; Caio from contact 7; and Dora from contact 8, who has an
		// e-mail but no phone.
		assertEquals(3, list.getAdapter().getCount());
		// Row 1 is Caio, whose address comes from the e-mail query of the provider.
		TextView picked = list.getAdapter().getView(1, null, list).findViewById(R.id.contact_item_address);
		assertEquals("caio@example.com", picked.getText().toString());

		email.findViewById(R.id.btn_send).performClick();
		// Waits up to 20 s until a dialog is up and three `inviteMailFriend` requests are logged,
		// one per row.
		assertTrue(AppHost.pumpUntil(() -> AppHost.latestDialog() != null && SplashTest.count(StubServers.log(), "inviteMailFriend ") == 3, 20000));
		// Sorted, so the checks do not depend on the order in which the requests arrived.
		List<String> invites = StubServers.log().stream().filter(line -> line.startsWith("inviteMailFriend ")).sorted().collect(Collectors.toList());
		assertEquals("inviteMailFriend {\"friendmail\":{\"name\":\"Bia\",\"email\":\"bia@example.com\"},\"messagetype\":2}", invites.get(0));
		assertEquals("inviteMailFriend {\"friendmail\":{\"name\":\"Caio\",\"email\":\"caio@example.com\"},\"messagetype\":2}", invites.get(1));
		assertEquals("inviteMailFriend {\"friendmail\":{\"name\":\"Dora\",\"email\":\"dora@example.com\"},\"messagetype\":2}", invites.get(2));
		assertEquals(AppHost.app().getString(R.string.success_sended_emails), AppHost.dialogText());
		AppHost.latestDialog().findViewById(R.id.btn_dialog_yes).performClick();
		// Confirming the success dialog closes the form.
		assertTrue(email.isFinishing());
	}

	@Test
	public void smsInvitesOpenOneMessageToAllNumbers() throws Exception {
		AppHost.prepare(true);
		SendSMSActivity sms = AppHost.launch(SendSMSActivity.class, new Intent());
		// An empty phone raises `validation_error_`, the SMS form's own message.
		type(sms, "Bia", R.id.contact_phone, "");
		assertEquals(AppHost.app().getString(R.string.validation_error_), AppHost.dialogText());
		type(sms, "Bia", R.id.contact_phone, "111");
		// Adds Caio's number 222 after the typed 111.
		pick(sms, 199335, "7");
		assertEquals(2, ((ListView) sms.findViewById(R.id.send_list)).getAdapter().getCount());

		sms.findViewById(R.id.btn_send).performClick();
		Intent message = shadowOf(AppHost.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, message.getAction());
		// All numbers go into one `sms:` URI, comma-joined in the order they were added.
		assertEquals("sms:111,222", message.getData().toString());
		assertEquals(AppHost.app().getString(R.string.twitter_text), message.getCharSequenceExtra("sms_body").toString());
		// Only one message intent is started; the picker was cleared by `pick`.
		assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
		assertTrue(sms.isFinishing());
	}

	/**
	 * Each page loads its fixed URL when online. Offline, it loads nothing and shows
	 * `alert_internet_out` instead.
	 */
	@Test
	public void helpAndInfoLoadTheirPagesOrSayThereIsNoNetwork() throws Exception {
		AppHost.prepare(true);
		HelpActivity help = AppHost.launch(HelpActivity.class, new Intent());
		assertEquals("http://help.example/contato.php", shadowOf((WebView) help.findViewById(R.id.help_webview)).getLastLoadedUrl());
		InfoActivity info = AppHost.launch(InfoActivity.class, new Intent());
		assertEquals("http://company.example/info.php", shadowOf((WebView) info.findViewById(R.id.info_webview)).getLastLoadedUrl());

		networkOff();
		help = AppHost.launch(HelpActivity.class, new Intent());
		assertNull(shadowOf((WebView) help.findViewById(R.id.help_webview)).getLastLoadedUrl());
		assertEquals(AppHost.app().getString(R.string.alert_internet_out), AppHost.dialogText());
		info = AppHost.launch(InfoActivity.class, new Intent());
		assertNull(shadowOf((WebView) info.findViewById(R.id.info_webview)).getLastLoadedUrl());
		assertEquals(AppHost.app().getString(R.string.alert_internet_out), AppHost.dialogText());
	}
}
