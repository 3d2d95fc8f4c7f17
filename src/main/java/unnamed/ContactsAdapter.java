package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;

import java.util.List;

/**
 * Adapter over the UserInfo contacts of the invite screens: the name, and under it the e-mail
 * address (the phone number on the SMS screen, which keeps it in the same field).
 */
public class ContactsAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    private List contacts;
    private int layout;

    public ContactsAdapter(Activity activity, int layout, List contacts) {
        super(activity, layout, contacts);
        inflater = LayoutInflater.from(activity);
        this.contacts = contacts;
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserInfo contact = (UserInfo) this.contacts.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(layout, null);
        }
        ((TextView) convertView.findViewById(R.id.contact_item_name)).setText(contact.getName());
        ((TextView) convertView.findViewById(R.id.contact_item_address)).setText(contact.getEmail());
        return convertView;
    }

}
