package unnamed;

/**
 * Called by an AlertDialog's no button.
 */
public interface CancelListener2 {
	void onCancel();
}
