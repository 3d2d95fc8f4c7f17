/*
 * Confirm action for the profile-required dialog: dismisses the dialog first, then calls
 * openProfileScreen on the SideMenu callback.
 */
package unnamed;

import com.zenrozo.ntaxi.util.SideMenu;

final class DialogConfirmAction implements ConfirmListener {
	final AlertDialog dialog;
	final SideMenu callback;
	
	
	DialogConfirmAction(AlertDialog alertDialog, SideMenu menu) {
		this.dialog = alertDialog;
		this.callback = menu;
	}
	
	@Override
	public void onConfirm() {
		dialog.dismiss();
		callback.openProfileScreen();
	}
	
}
