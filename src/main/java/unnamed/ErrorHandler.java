package unnamed;

/**
 * Told by PlacesClient, on its own thread, that a places lookup failed.
 */
public interface ErrorHandler {
	void showError();
}
