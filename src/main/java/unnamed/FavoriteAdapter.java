package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;

import java.util.List;

import org.json.JSONException;

/**
 * Adapter over the Order rows of the favourites and my orders screens. Each row shows the street
 * and number, and under it the neighbourhood (favourites) or the time of the order (my orders).
 * Edit mode is only a flag here: the screens' item listeners read it to remove instead of open.
 */
public class FavoriteAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    private List orders;
    private int layout;
    private boolean favorites;
    private boolean editMode = false;

    public FavoriteAdapter(Activity activity, int layout, List orders, boolean favorites) {
        super(activity, layout, orders);
        inflater = LayoutInflater.from(activity);
        this.orders = orders;
        this.layout = layout;
        this.favorites = favorites;
    }

    /**
     * Removes the order from the same list the screen holds, so positions stay in step.
     */
    public void removeItem(int position) {
        this.orders.remove(position);
        notifyDataSetChanged();
    }

    public void toggleEditMode() {
        this.editMode = !this.editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Order order = (Order) this.orders.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(layout, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.favorite_item_title);
        TextView info = (TextView) convertView.findViewById(R.id.favorite_item_info);
        try {
            Address address = new Address(order.getAddress());
            title.setText(address.getStreet() + ", " + address.getAddressNumber());
            info.setText(favorites ? address.getNeighborhood() : order.getInsertedTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
