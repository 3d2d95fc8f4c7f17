/*
 * Mask token for 'A': accepts letters or digits that also pass the owner's valid and invalid sets.
 */
package unnamed;

class AlphanumericToken extends MaskToken {
	final MaskFormatter formatter;


	AlphanumericToken(MaskFormatter formatter) {
		super(formatter);
		this.formatter = formatter;
	}

	@Override
	public boolean accepts(char aChar) {
		return Character.isLetterOrDigit(aChar) && (super.accepts(aChar));
	}
}
