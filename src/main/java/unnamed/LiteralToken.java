/*
 * Fixed mask character: convert ignores its input and returns the literal, so accepts matches only
 * that character.
 */
package unnamed;

class LiteralToken extends MaskToken {
	final MaskFormatter formatter;

	private char literal;

	public LiteralToken(MaskFormatter formatter, char aChar) {
		super(formatter);
		this.formatter = formatter;
		literal = aChar;
	}

	@Override
	public boolean isLiteral() {
		return true;
	}

	@Override
	public char convert(char aChar) {
		return literal;
	}
}
