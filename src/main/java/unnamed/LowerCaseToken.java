/*
 * Mask token for 'L': accepts letters and outputs them lowercased; the valid and invalid checks
 * see the lowercased character.
 */
package unnamed;

class LowerCaseToken extends MaskToken {
	final MaskFormatter formatter;


	LowerCaseToken(MaskFormatter formatter) {
		super(formatter);
		this.formatter = formatter;
	}

	@Override
	public boolean accepts(char aChar) {
		return Character.isLetter(aChar) && super.accepts(aChar);
	}

	@Override
	public char convert(char aChar) {
		return Character.toLowerCase(aChar);
	}
}
