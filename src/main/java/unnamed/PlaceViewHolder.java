package unnamed;

import android.widget.TextView;

/**
 * Keeps the two TextViews of a place row so PlaceAdapter can reuse them.
 */
class PlaceViewHolder {
    TextView title;
    TextView info;
}
