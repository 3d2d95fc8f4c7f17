/*
 * Mask token for '?': accepts letters passing the owner's valid and invalid sets, keeping their
 * case.
 */
package unnamed;

class LetterToken extends MaskToken {
	final MaskFormatter formatter;


	LetterToken(MaskFormatter formatter) {
		super(formatter);
		this.formatter = formatter;
	}

	@Override
	public boolean accepts(char aChar) {
		return Character.isLetter(aChar) && (super.accepts(aChar));
	}
}
