package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter over the side menu's MenuEntry items. Each row is the layout's TextView with the entry's
 * label and icon; the entry whose index is the selected one is highlighted.
 */
public class MenuAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    private int layout;

    private List entries;

    private int selected;

    public MenuAdapter(Activity activity, int layout, List entries, int selected) {
        super(activity, layout, entries);
        inflater = LayoutInflater.from(activity);
        this.layout = layout;
        this.entries = entries;
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuEntry entry = (MenuEntry) this.entries.get(position);
        if (convertView == null)
            convertView = inflater.inflate(layout, parent, false);
        TextView text = (TextView) convertView;
        text.setText(entry.getText());
        text.setCompoundDrawablesWithIntrinsicBounds(entry.getIcon(), 0, 0, 0);
        text.setBackgroundColor(entry.getIndex() == selected ? 0xFF555555 : 0x00000000);
        return convertView;
    }
}
