package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenrozo.ntaxi.newtaxi.R;

import java.util.List;

/**
 * Shows Address items in place_item rows, with the neighborhood as the title and the street as the
 * info line. getView reuses recycled row views and keeps their TextViews in a PlaceViewHolder tag,
 * so findViewById runs only when a row is first inflated. The count and the items come from the
 * list passed to the constructor, which is the same list given to ArrayAdapter.
 */
public class PlaceAdapter extends ArrayAdapter {

    private LayoutInflater inflater;

    private List places;
    /**
     * Reassigned on every getView call and used only inside that call.
     */
    private PlaceViewHolder holder;

    @Override
    public Object getItem( int position){

    	// Returns the Address at that position rather than the ArrayAdapter's own item.
    	return this.getPlace(position);
    }

    public PlaceAdapter(Context context, int textViewId, List places) {
        super(context, textViewId, places);
        inflater = LayoutInflater.from(context);
        this.places = places;
    }

    @Override
    public int getCount() {
        return this.places.size();
    }
    
    public Address getPlace(int position) {
        return (Address) this.places.get(position);
    }

	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		   Address place = (Address) this.places.get(position);
		   	
	        if(convertView == null) {
	            convertView = inflater.inflate(R.layout.place_item, null);
	            //Declare viewholder tagtype
	            holder = new PlaceViewHolder();
	            holder.title = (TextView) convertView.findViewById(R.id.simple_item_title);
	            holder.info = (TextView) convertView.findViewById(R.id.place_item_info);
	            // Storing the holder as the tag lets a later reuse of this view skip the lookups.
	            convertView.setTag(holder);
	        }
	        else {
	        	//Retrieve viewholder
	            holder = (PlaceViewHolder) convertView.getTag();
	        }
	        //title of the place
	        holder.title.setText(place.getNeighborhood());	    
	        //address
	        holder.info.setText(place.getStreet());
	        return convertView;
	        
	    }  

}
