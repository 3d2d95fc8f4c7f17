package unnamed;

/**
 * A card the user can pay with: its label and icon resources and the feature code sent as the
 * payment method.
 */
public class PaymentCard {

	final int labelRes;

	final int iconRes;

	private String id;

	public PaymentCard(int labelRes, int iconRes, String id) {
		this.labelRes = labelRes;
		this.iconRes = iconRes;
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
