/*
 * Formats text against a mask: setMask compiles each mask character into a token ('#' digit, '?'
 * letter, 'A' letter or digit, 'U' and 'L' letters converted to upper or lower case, 'H' a
 * HexDigitToken, '*' any character, a quote escaping the next character, anything else a literal).
 * format runs the tokens in order over the text, sharing one index cursor that each token reads
 * and advances. Strict mode is on by default, so literals in the mask must also appear in the
 * text.
 */
package unnamed;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MaskFormatter {

	private String mask;

	private boolean strict;

	private String validChars;

	private String invalidChars;

	private char placeholder;

	private String padString;

	private boolean allowsEmpty;

	/**
	 * Compiled from mask by compileMask; the shared empty array stands for a null or empty mask,
	 * for which format returns an empty string.
	 */
	private transient MaskToken[] tokens;

	private static final MaskToken[] EMPTY_TOKENS = new MaskToken[0];

	public MaskFormatter() {
		setAllowsEmpty(false);
		setStrict(true);
		tokens = EMPTY_TOKENS;
		placeholder = ' ';
	}

	public MaskFormatter(String mask) {
		this();
		setMask(mask);
	}

	public void setMask(String mask) {
		this.mask = mask;
		compileMask();
	}

	public String getMask() {
		return this.mask;
	}

	private void compileMask() {
		String mask = getMask();
		List tokenList = new ArrayList();
		
		
		if (mask != null) {
			int maxIndex = mask.length();
			
			for (int counter = 0; counter < maxIndex; counter++) {
				char maskChar = mask.charAt(counter);
				switch (maskChar) {
				// A quote makes the next mask character a literal even if it is special, e.g. "'#"
				// yields a literal '#'; a quote at the end adds nothing.
				case '\'':
					counter++;
					if (counter < maxIndex) {
						char active = mask.charAt(counter);
						tokenList.add(new LiteralToken(this, active));
					}
					break;
				case '#':
					tokenList.add(new DigitToken(this));
					break;
				case '?':
					tokenList.add(new LetterToken(this));
					break;
				case 'A':
					tokenList.add(new AlphanumericToken(this));
					break;
				case 'L':
					tokenList.add(new LowerCaseToken(this));
					break;
				case 'U':
					tokenList.add(new UpperCaseToken(this));
					break;
				case 'H':
					tokenList.add(new HexDigitToken(this));
					break;
				case '*':
					tokenList.add(new MaskToken(this));
					break;
				default:
					tokenList.add(new LiteralToken(this, maskChar));
					break;
				}
			}
		}
		
		if (tokenList.size() == 0) {
			tokens = EMPTY_TOKENS;
		} else {
			tokens = new MaskToken[tokenList.size()];
			tokenList.toArray(tokens);
		}
	}

	public void setAllowsEmpty(boolean allowsEmpty) {
		this.allowsEmpty = allowsEmpty;
	}

	public String getValidChars() {
		return this.validChars;
	}

	public String getInvalidChars() {
		return this.invalidChars;
	}

	public void setStrict(boolean strict) {
		this.strict = strict;
	}

	public boolean isStrict() {
		return this.strict;
	}

	public void setPlaceholder(char p) {
		placeholder = p;
	}

	public char getPlaceholder() {
		return placeholder;
	}

	public String getPadString() {
		return padString;
	}

	/**
	 * A null value formats like an empty string; text longer than the token list is cut off, e.g.
	 * mask "###" on "12345" gives "123".
	 */
	public String format(Object value) throws ParseException {
		String text = value == null ? "" : value.toString();
		StringBuilder sb = new StringBuilder();
		String padStr;

		padStr = this.getPadString();

		formatTokens(sb, text, new int[1], padStr, tokens);

		return sb.toString();
	}

	private void formatTokens(StringBuilder sb, String text, int[] index, String padString, MaskToken[] maskTokens) throws ParseException {

		for (MaskToken token : maskTokens) {
			token.appendTo(sb, text, index, padString);
		}
	}

}
