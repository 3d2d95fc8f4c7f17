/*
 * Base mask token, used directly for '*' and extended by the others. accepts adds the owner's
 * valid and invalid character sets to each subclass test, convert maps input to output, and
 * appendTo emits one character per token while moving the shared cursor.
 */
package unnamed;

import java.text.ParseException;

class MaskToken {
	final MaskFormatter owner;


	MaskToken(MaskFormatter formatter) {
		this.owner = formatter;
	}

	public boolean isLiteral() {
		return false;
	}

	public boolean accepts(char aChar) {
		boolean valid = true;

		if (isLiteral()) {
			valid = convert(aChar) == aChar;
		} else {

			// the converted char must be among the valid chars, if any are set
			aChar = convert(aChar);
			String validChars = this.owner.getValidChars();
			if (validChars != null && validChars.indexOf(aChar) == -1) {
				valid = false;
			} else {
				// and must not be among the invalid chars
				String invalidChars = this.owner.getInvalidChars();
				if (invalidChars != null && invalidChars.indexOf(aChar) != -1)
					valid = false;
			}
		}

		return valid;
	}

	public char convert(char aChar) {
		return aChar;
	}

	/**
	 * For mask "##-##", "12-34" gives "12-34"; "1234" throws at index 2 when strict, while
	 * non-strict appends '-' without advancing and also gives "12-34". Past the text, the pad
	 * character at that index or the placeholder is emitted, so "###" on "1" gives "1  ".
	 */
	public void appendTo(StringBuilder buf, String text, int[] index, String pad) throws ParseException {
		boolean hasNext = index[0] < text.length();
		char nextChar = hasNext ? text.charAt(index[0]) : '\0';

		if (isLiteral()) {
			buf.append(convert(nextChar));

			if (this.owner.isStrict()) {
				if (hasNext && nextChar != convert(nextChar)) {
					throw new ParseException("Invalid character: " + nextChar, index[0]);
				} else {
					index[0]++;
				}
			}
		} else {
			if (index[0] >= text.length()) {
				// first check pad char
				if (pad != null && index[0] < pad.length()) {
					buf.append(pad.charAt(index[0]));
				} else {
					buf.append(this.owner.getPlaceholder());
				}
				
				index[0]++;

			} else if (accepts(nextChar)) {
				buf.append(convert(nextChar));
				index[0]++;
			} else {
				throw new ParseException("Invalid character: " + nextChar, index[0]);
			}
		}
	}
}
