package unnamed;

/**
 * Called by an AlertDialog's no button.
 */
public interface CancelListener {
	void onCancel();
}
