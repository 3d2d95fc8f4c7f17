/*
 * Cancels the dialog it was given when its cancel callback fires.
 */
package unnamed;

class CallCancelListener implements CancelListener {

	final Driver driver;
	final AlertDialog dialog;

    CallCancelListener(Driver driver, AlertDialog dialog) {
    	this.driver = driver;
    	this.dialog = dialog;
    }

	@Override
	public void onCancel() {
        dialog.cancel();
	}
}
