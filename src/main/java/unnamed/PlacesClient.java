/*
 * Queries a places web service over HTTP and turns its JSON into Address objects. searchNearby
 * lists places around a coordinate and reports failures through the optional error handler.
 * fetchDetails looks up one place by reference and marks success or failure with the address's
 * selected flag instead of throwing.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlacesClient {
	private ErrorHandler listener;
	
	public void setListener(ErrorHandler value) {
		this.listener = value;
	}
	
	/**
	 * Builds the request from the two coordinates with a radius of 500, reads the whole body
	 * through AppState and keeps each result that Address.fillFromNearby accepts. Any failure
	 * calls the listener, if one is set, and returns the addresses collected so far, so the list
	 * may be partial or empty.
	 */
	public ArrayList searchNearby(double latitude, double longitude) {
		ArrayList addresses = new ArrayList();
		try {
			URI uri = new URI("https://maps.googleapis.com/maps/api/place/search/json?key=YOUR_PLACES_API_KEY&location=" + Double.toString(latitude) + "," + Double.toString(longitude) + "&radius=500&sensor=false");
			HttpGet get = new HttpGet(uri);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(get);
			
			String str = AppState.getInstance().readStream(response.getEntity().getContent());				
			// The body is already read into a string, so the connection can be released before
			// parsing.
			client.getConnectionManager().shutdown();
			JSONObject jObject = new JSONObject(str);
			
			if(jObject.has("results")) {
				JSONArray jArray = jObject.getJSONArray("results");
				int count = jArray.length();
				
				for(int x = 0; x < count; x++) {
					Address address = new Address();
					if(address.fillFromNearby(jArray.getJSONObject(x)))
						addresses.add(address);
				}
			}
		} catch(Exception exception) {
			if(this.listener != null)
				this.listener.showError();
			
			exception.printStackTrace();
		}
		
		return addresses;
	}
	
	public static Address fetchDetails(String reference) {
		Address address;
		
		String url = "https://maps.googleapis.com/maps/api/place/details/json?language=pt-BR&reference=" + reference + "&key=YOUR_PLACES_API_KEY&sensor=true";
		
		try {			
			HttpGet get = new HttpGet(url);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(get);
			
			String str = AppState.getInstance().readStream(response.getEntity().getContent());				
			client.getConnectionManager().shutdown();
			JSONObject jObject = new JSONObject(str);
			jObject = jObject.getJSONObject("result");
			
			JSONArray addresses = jObject.getJSONArray("address_components");
			int count = addresses.length();
			
			String streetNumber = null;
			String street = null;
			String neighborhood = null;
			String city = null;
			
			// A component may carry several types, and a later component overwrites an earlier
			// match of the same type.
			for(int x = 0; x < count; x++) {
				JSONArray types = addresses.getJSONObject(x).getJSONArray("types");
				int typeCount = types.length();
				
				for(int y = 0; y < typeCount; y++) { 
					String item = types.getString(y);

					if(item.equalsIgnoreCase("street_number"))
						streetNumber = addresses.getJSONObject(x).getString("long_name");
					
					if(item.equalsIgnoreCase("route"))
						street = addresses.getJSONObject(x).getString("long_name");
					
					if(item.equalsIgnoreCase("locality"))
						city = addresses.getJSONObject(x).getString("long_name");
					
					if(item.equalsIgnoreCase("sublocality"))
						neighborhood = addresses.getJSONObject(x).getString("long_name");
				}
			}
			
			new JSONObject(str).getJSONObject("result").getString("vicinity");
			
			address = new Address();
			address.setStreet(street);
			
			if(city != null)
				address.setCity(city);
			
			// A missing or non-numeric street number, such as "12A", becomes 0 rather than failing
			// the lookup.
			try {
				address.setAddressNumber(Integer.parseInt(streetNumber));
			}catch(Exception exception) {
				address.setAddressNumber(0);
			}
			
			if(neighborhood != null)
				address.setNeighborhood(neighborhood);
			
			address.setSelected(true);
		}catch(Exception exception) {
			address = new Address();
			address.setSelected(false);
		}
		
		return address;
	}
}
