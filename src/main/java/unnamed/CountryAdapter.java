package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.ImageFileUtil;

import java.util.List;

/**
 * Adapter over the Country items, in list order, so a row's position is the index of its
 * country in the list. Each row shows the name and the flag downloaded under the country's image
 * file name.
 */
public class CountryAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    private int layout;

    private List countries;

    public CountryAdapter(Activity activity, int layout, List countries) {
        super(activity, layout, countries);
        inflater = LayoutInflater.from(activity);
        this.layout = layout;
        this.countries = countries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Country country = (Country) this.countries.get(position);
        if (convertView == null)
            convertView = inflater.inflate(layout, parent, false);
        ((TextView) convertView.findViewById(R.id.simple_item_title)).setText(country.getName());
        ((ImageView) convertView.findViewById(R.id.ic_flag_country))
                .setImageBitmap(ImageFileUtil.loadBitmap(country.getImageFileName(), getContext()));
        return convertView;
    }
}
