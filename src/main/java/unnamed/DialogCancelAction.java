/*
 * Cancel action for the profile-required dialog; it cancels the wrapped dialog.
 */
package unnamed;

final class DialogCancelAction implements CancelListener {
	final AlertDialog dialog;
	
	
	DialogCancelAction(AlertDialog alertDialog) {
		this.dialog = alertDialog;
	}
	
	@Override
	public void onCancel() {
		dialog.cancel();
	}

}
