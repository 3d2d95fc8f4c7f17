package unnamed;

import java.util.ArrayList;

/**
 * A country from the country list: its ISO code, name, area code and phone masks.
 */
public class Country {

	private String code;

	private String name;

    private String detail;

	private String areaCode;

    private ArrayList masks;

	/**
	 * maskLength stays 99 and sortOrder stays 0 until their setters run.
	 */
	private int maskLength = 99;

    private int sortOrder = 0;

    /**
     * Get the image file name: the name with spaces replaced by underscores, plus ".png".
     * @return The filename of the image
     */
    public String getImageFileName() {
        // "Van Large" gives "Van_Large.png". Throws NullPointerException when name was never set.
        return name.replace(" ", "_") + ".png";
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public ArrayList getMasks() {
        // Returns the stored list itself, so changes made by the caller show up here.
        return masks;
    }

    public void setMasks(ArrayList masks) {
        this.masks = masks;
    }

    public int getMaskLength() {
        return maskLength;
    }

    public void setMaskLength(int maskLength) {
        this.maskLength = maskLength;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
