package unnamed;

class CancelListener implements CancelListener2 {

	final Driver driver;
	final AlertDialog dialog;

    CancelListener(Driver driver, AlertDialog dialog) {
    	this.driver = driver;
    	this.dialog = dialog;
    }

	@Override
	public void onCancel() {
        // Closes the dialog without placing a call.
        dialog.cancel();
	}
}
