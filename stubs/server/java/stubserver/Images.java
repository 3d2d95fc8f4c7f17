// Stands in for the image server at http://flags.example/ws/images/: the country flags
// (flag/<Name_with_underscores>.png, from stubs/data/countries.json) and the driver and car photos
// that the taxi service's replies name (driver/<drivernumber>.png, car/<carnumber>.png, from
// stubs/data/cars.json), each a small solid-colour PNG placeholder made here.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Images {
	private static final int SIZE = 64;
	private final Map<String, Color> colours = new HashMap<String, Color>();

	Images() throws IOException, JSONException {
		JSONArray countries = new JSONObject(StubServers.readData("countries.json")).getJSONArray("countries");
		for (int i = 0; i < countries.length(); i++) {
			JSONObject country = countries.getJSONObject(i);
			colours.put("flag/" + country.getString("name").replace(' ', '_') + ".png",
					Color.decode(country.getString("flagColor")));
		}
		JSONArray cars = new JSONObject(StubServers.readData("cars.json")).getJSONArray("cars");
		for (int i = 0; i < cars.length(); i++) {
			JSONObject car = cars.getJSONObject(i);
			colours.put("car/" + car.getInt("carnumber") + ".png", Color.decode(car.getString("color")));
			// Drivers get muted tones, so a driver's photo never looks like a car's.
			colours.put("driver/" + car.getInt("drivernumber") + ".png",
					Color.getHSBColor(car.getInt("drivernumber") * 0.618f % 1, 0.3f, 0.7f));
		}
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		StubServers.log(path + (exchange.getRequestURI().getRawQuery() == null ? "" : " " + exchange.getRequestURI().getRawQuery()));
		Color colour = colours.get(path.substring("/ws/images/".length()));
		if (colour == null) {
			StubServers.reply(exchange, 404, "text/plain", ("no image " + path).getBytes());
			return;
		}
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < SIZE; y++)
			for (int x = 0; x < SIZE; x++)
				image.setRGB(x, y, colour.getRGB());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		StubServers.reply(exchange, 200, "image/png", png.toByteArray());
	}
}
