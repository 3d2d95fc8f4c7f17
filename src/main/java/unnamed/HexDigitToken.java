package unnamed;

/**
 * Hexadecimal digits 0-9, a-f and A-F, written upper-cased, so 'b' becomes 'B'; then the
 * formatter's valid and invalid lists apply.
 */
class HexDigitToken extends MaskToken {
	final MaskFormatter formatter;

	HexDigitToken(MaskFormatter formatter) {
		super(formatter);
		this.formatter = formatter;
	}

	@Override
	public boolean accepts(char aChar) {
		return "0123456789abcdefABCDEF".indexOf(aChar) != -1 && super.accepts(aChar);
	}

	@Override
	public char convert(char aChar) {
		return Character.toUpperCase(aChar);
	}
}
