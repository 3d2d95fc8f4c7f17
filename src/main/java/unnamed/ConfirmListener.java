package unnamed;

/**
 * Called by an AlertDialog's yes button.
 */
public interface ConfirmListener {
	void onConfirm();
}
