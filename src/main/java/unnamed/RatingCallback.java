/*
 * Receives the driver and car values read from RatingDialog's bars when submit is pressed.
 */
package unnamed;

public interface RatingCallback {

	void onRatingSubmitted(float driverRating, float carRating);
}
