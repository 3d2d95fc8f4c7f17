/*
 * Mask token for '#': accepts digits that also pass the owner's valid and invalid sets.
 */
package unnamed;

class DigitToken extends MaskToken {
	final MaskFormatter formatter;

	DigitToken(MaskFormatter formatter) {
		super(formatter);
		this.formatter = formatter;
	}

	@Override
	public boolean accepts(char aChar) {
		return Character.isDigit(aChar) && super.accepts(aChar);
	}

}
