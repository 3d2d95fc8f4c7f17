package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;

import java.util.List;

/**
 * Adapter over the preset messages (StringPair items): each row shows the message text, and the
 * row at the selected position is marked selected (-1 marks none).
 */
public class MessageAdapter extends ArrayAdapter {

    private Activity activity;
    private int layout;
    private int selected;

    public MessageAdapter(Activity activity, int layout, List messages, int selected) {
        super(activity, layout, messages);
        this.activity = activity;
        this.layout = layout;
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(layout, parent, false);
        }
        StringPair message = (StringPair) getItem(position);
        ((TextView) convertView.findViewById(R.id.simple_item_title)).setText(message.getValue());
        convertView.setSelected(position == selected);
        return convertView;
    }
}
