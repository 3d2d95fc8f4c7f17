/*
 * Builds a full-screen translucent alert that plays a sound, vibrates for 500 ms and dims the
 * screen behind at 0.8 before filling its title, icon and text. The first two constructors use the
 * single-button info_dialog layout, the second choosing the sound; the third takes the layout and
 * wires yes and no buttons. Button clicks go to package listener classes that set confirmed, then
 * call the confirm or cancel listener read at click time, or dismiss the dialog when none is set.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;

public class AlertDialog extends Dialog {

	/**
	 * Shared by all dialogs: each playAlert overwrites it with a new player, and
	 * ReleasePlayerListener frees each player when its sound ends.
	 */
	private static MediaPlayer alertPlayer = null;

	private ConfirmListener confirmListener;

	private CancelListener cancelListener;

	/**
	 * Sound played by playAlert; the second constructor replaces it when soundId > 0 and otherwise
	 * resets it to this default.
	 */
	private int soundResId = R.raw.alert;

	/**
	 * Package-private so the click listeners can set it; each of the three, including the no
	 * button's, sets it to true.
	 */
	boolean confirmed = false;

	/**
	 * text is a string resource id as Integer or a String; the title is set only when titleResId >
	 * 0. Here the sound starts before configure runs.
	 */
	public AlertDialog(Context context, int iconResId, int titleResId, Object text, int yesButtonId) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);
		
		playAlert(context);
		
		configure();

		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);

		getWindow().getAttributes().dimAmount = 0.8f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.info_dialog);
		setTitle(null);

		TextView dialogTitle = (TextView) findViewById(R.id.dialog_title);
		TextView dialogText = (TextView) findViewById(R.id.dialog_text);
		ImageView dialogImage = (ImageView) findViewById(R.id.dialog_image);

		if (titleResId > 0) {
			dialogTitle.setText(titleResId);
		}

		dialogImage.setImageResource(iconResId);

		// Text that is neither Integer nor String fails the cast with ClassCastException; null
		// reaches setText as a null String.
		if (text instanceof Integer)
			dialogText.setText(((Integer) text).intValue());
		else {
			dialogText.setText((String) text);
		}

		setupYesButton(yesButtonId);
	}

	public AlertDialog(Context context, int iconResId, int titleResId, Object text, int yesButtonId, int soundId) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		configure();

		// A soundId of 0 or below falls back to the default alert sound.
		if (soundId > 0) {
			setSoundResId(soundId);
			
			playAlert(context);
		} else {
			soundResId = R.raw.alert;
			playAlert(context);
		}

		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);

		getWindow().getAttributes().dimAmount = 0.8f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.info_dialog);
		setTitle(null);

		TextView dialogTitle = (TextView) findViewById(R.id.dialog_title);
		TextView dialogText = (TextView) findViewById(R.id.dialog_text);
		ImageView dialogImage = (ImageView) findViewById(R.id.dialog_image);

		if (titleResId > 0) {
			dialogTitle.setText(titleResId);
		}

		dialogImage.setImageResource(iconResId);

		if (text instanceof Integer)
			dialogText.setText(((Integer) text).intValue());
		else {
			dialogText.setText((String) text);
		}

		setupYesButton(yesButtonId);
	}

	/**
	 * The given layout must hold dialog_title, dialog_text and dialog_image, which are used
	 * without null checks; a negative title or icon id hides that view instead of setting it.
	 */
	public AlertDialog(Context context, int iconResId, int titleResId, Object text, int yesButtonId, int noButtonId, int contentView) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		configure();

		playAlert(context);
		
		Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);

		getWindow().getAttributes().dimAmount = 0.8f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(null);
		setContentView(contentView);
		setTitle(null);

		TextView dialogTitle = (TextView) findViewById(R.id.dialog_title);
		TextView dialogText = (TextView) findViewById(R.id.dialog_text);
		ImageView dialogImage = (ImageView) findViewById(R.id.dialog_image);

		if (titleResId < 0) {
			dialogTitle.setVisibility(View.GONE);
		} else {
			dialogTitle.setText(titleResId);
		}

		if (iconResId < 0) {
			dialogImage.setVisibility(View.GONE);
		} else {
			dialogImage.setImageResource(iconResId);
		}

		if (text instanceof Integer)
			dialogText.setText(((Integer) text).intValue());
		else {
			dialogText.setText((String) text);
		}

		setupButtons(yesButtonId, noButtonId);
	}

	public void setSoundResId(int soundResId) {
		this.soundResId = soundResId;
	}

	/**
	 * Replaces the shared player with a new one for soundResId and starts it; the release listener
	 * runs when that playback completes.
	 */
	public void playAlert(Context c) {
		alertPlayer = MediaPlayer.create(c, this.soundResId);
		
		alertPlayer.setOnCompletionListener(new ReleasePlayerListener(this));
		alertPlayer.start();
	}

	/**
	 * A layout without btn_dialog_yes gets no click handler; yesButtonId < 0 keeps the label from
	 * the layout.
	 */
	private void setupYesButton(int yesButtonId) {
		Button btnYes = (Button) findViewById(R.id.btn_dialog_yes);

		if (btnYes != null) {
			if (yesButtonId >= 0) {
				btnYes.setText(yesButtonId);
			}

			btnYes.setOnClickListener(new SingleYesListener(this));
		}
	}

	private void setupButtons(int yesButtonId, int noButtonId) {
		Button btnYes = (Button) findViewById(R.id.btn_dialog_yes);
		Button btnNo = (Button) findViewById(R.id.btn_dialog_no);

		if (btnYes != null) {
			if (yesButtonId >= 0) {
				btnYes.setText(yesButtonId);
			}

			btnYes.setOnClickListener(new DualYesListener(this));
		}

		if (btnNo != null) {
			if (noButtonId >= 0) {
				btnNo.setText(noButtonId);
			}
			btnNo.setOnClickListener(new NoListener(this));
		}
	}

	public ConfirmListener getConfirmListener() {
		return confirmListener;
	}

	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public CancelListener getCancelListener() {
		return cancelListener;
	}

	public void setCancelListener(CancelListener cancelListener) {
		this.cancelListener = cancelListener;
	}

	/**
	 * Not cancelable, so the back key does not close it; BackKeyListener also swallows search and
	 * menu keys.
	 */
	private void configure() {
		setCancelable(false);

		setOnKeyListener(new BackKeyListener(this));
	}

	public boolean isConfirmed() {
		return confirmed;
	}
}
