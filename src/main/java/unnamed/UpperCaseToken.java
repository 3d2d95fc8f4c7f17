/*
 * Mask token for 'U': accepts letters and outputs them uppercased; the valid and invalid checks
 * see the uppercased character.
 */
package unnamed;

class UpperCaseToken extends MaskToken {
	final MaskFormatter formatter;


	UpperCaseToken(MaskFormatter formatter) {
		super(formatter);
		this.formatter = formatter;
	}

	@Override
	public boolean accepts(char aChar) {
		return Character.isLetter(aChar) && (super.accepts(aChar));
	}

	@Override
	public char convert(char aChar) {
		return Character.toUpperCase(aChar);
	}
}
