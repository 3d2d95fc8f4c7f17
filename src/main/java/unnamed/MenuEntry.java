package unnamed;

/**
 * One side menu entry: its label and icon resources and the action index SideMenu switches on.
 */
public class MenuEntry {

    private int text;

    private int icon;

    private int index;

    public MenuEntry(int text, int icon, int index) {
        this.text = text;
        this.icon = icon;
        this.index = index;
    }

    public int getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public int getIndex() {
        return index;
    }
}
