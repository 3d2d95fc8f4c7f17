/*
 * Reformats a phone-number text field as the user types. After each change it picks a mask that
 * can hold the typed digits, formats the text with it, trims the output where the input ran out
 * and writes the result back. previousText keeps that write-back from formatting again.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.ParseException;
import java.util.ArrayList;

public class PhoneNumberWatcher implements TextWatcher {
	private MaskFormatter formatter;
	protected String mask;
	private ArrayList masks;
	private String previousText = "";
	
	public PhoneNumberWatcher(ArrayList masks) {
		this.mask = (String)masks.get(0);
		this.masks = masks;
		try {
			this.formatter = new MaskFormatter(mask);
		} catch (Exception e) {}
	}
	
	/**
	 * Takes the first mask in list order whose stripped length is at least that of the stripped
	 * input. For example, "(11) 9876" strips to 6 characters, so a mask with 10 slots qualifies.
	 * If none fits, the previous mask stays.
	 */
	private void selectMask(String s) {
		String digits = stripFormatting(s);

	    // Find the best mask
	    for (String mask : (ArrayList<String>)masks) {
	      String maskDigits = stripFormatting(mask);
	      if (maskDigits.length() >= digits.length()) {
	        this.mask = mask;
	        break;
	      }
	    }
	}
	
	  /**
	   * Remove any mask formatting so we have just the digits
	   */
	private String stripFormatting(String text) {
	    String digits = text;
		digits = digits.replace("(", "");
		digits = digits.replace(")", "");
		digits = digits.replace(" ", "");
		digits = digits.replace("-", "");
		
	    return digits;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String formatted = s.toString();

	    selectMask(s.toString());

	    // Don't perform a replacement if the entity hasn't changed
	    if (!formatted.equals(previousText)) {
	      try {
	        formatter.setMask(mask);
	        formatter.setStrict(false);
	        formatter.setPlaceholder((char)0x1);
	        formatted = formatter.format(formatted);
	        
	        try {
	        	// Cut the output at the first placeholder and drop a trailing mask literal
	        	formatted = formatted.substring(0, formatted.indexOf((char)0x1));
	        	
		        // If the formatter returned "(11) " followed by placeholders, the cut leaves "(11)
		        // ". Its last character matches the mask's space at that index, so it is dropped.
		        // An empty cut makes charAt throw, and the catch keeps the empty text.
		        if(formatted.charAt(formatted.length() - 1) == mask.charAt(formatted.length() - 1)) {
		        	formatted = formatted.substring(0, formatted.length() - 1);
		        }
	        } catch(Exception e) {}
	        
	        // Replacing the editable calls this watcher again. Storing the result first makes that
	        // nested call see equal text and skip formatting.
	        previousText = formatted;
	        s.replace(0, s.length(), formatted);
	      } catch (ParseException e) {
	        String msg = formatted;

	        // Mask did not parse, let's attempt to remove the offending character
	        msg = removeCharAt(msg, e.getErrorOffset());

	        // Then update the string
	        Editable newText = s.replace(0, s.length(), msg);

	        if(!newText.equals(s)) {
	        	s.replace(0, s.length(), msg);
	        }
	      }
	    }
	}
	/**
	 * pos must lie inside the string; here it comes from the parse error offset.
	 */
	protected static String removeCharAt(String s, int pos) {
	    StringBuilder buf = new StringBuilder(s.length() - 1);
	    buf.append(s.substring(0, pos)).append(s.substring(pos + 1));
	    return buf.toString();
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	
}
