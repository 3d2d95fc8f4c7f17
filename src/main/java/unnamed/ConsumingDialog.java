/*
 * Shows the consuming_dialog layout on a translucent full-screen window with the background dimmed
 * to 0.8; it wires no buttons or listeners itself.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.zenrozo.ntaxi.newtaxi.R;

public class ConsumingDialog extends Dialog {

	public ConsumingDialog(Context context, int iconResId) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar);

		getWindow().getAttributes().dimAmount = 0.8f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.consuming_dialog);
		setTitle(null);

	}
}
