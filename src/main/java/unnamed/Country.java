package unnamed;

import java.util.ArrayList;

/**
 * A country from the country list: its ISO code, name, area code and phone masks.
 */
public class Country {

	private String code;

	private String name;

    private String detail;

	private String info;

    private ArrayList options;

	/**
	 * rank stays 99 and sortOrder stays 0 until their setters run.
	 */
	private int rank = 99;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ArrayList getOptions() {
        // Returns the stored list itself, so changes made by the caller show up here.
        return options;
    }

    public void setOptions(ArrayList options) {
        this.options = options;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
