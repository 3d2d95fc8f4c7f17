package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each PaymentCard as one row of the given text row layout: its label with its icon on the
 * left.
 */
public class CardAdapter extends ArrayAdapter<PaymentCard> {

	public CardAdapter(Activity activity, int layout, ArrayList<PaymentCard> cards) {
		super(activity, layout, cards);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		PaymentCard card = getItem(position);
		row.setText(card.labelRes);
		row.setCompoundDrawablesWithIntrinsicBounds(card.iconRes, 0, 0, 0);
		return row;
	}
}
