package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads pictures from a URL into an ImageView off the UI thread. Downloads are kept as files in a
 * cache folder with the given name, so a picture is fetched once.
 */
public class ImageLoader {

	private final File cacheDir;

	public ImageLoader(Context context, String cacheName) {
		cacheDir = new File(context.getCacheDir(), cacheName);
		cacheDir.mkdirs();
	}

	/**
	 * The view keeps the URL as its tag, so a view reused for another URL ignores the older result.
	 */
	public void loadImage(String url, ImageView imageView) {
		if (url == null || url.length() == 0)
			return;
		imageView.setTag(url);
		new LoadTask(imageView, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	Bitmap fetch(String url) {
		File file = new File(cacheDir, Integer.toHexString(url.hashCode()));
		try {
			if (!file.exists()) {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				InputStream in = connection.getInputStream();
				File part = new File(cacheDir, file.getName() + ".part");
				FileOutputStream out = new FileOutputStream(part);
				byte[] buffer = new byte[8192];
				for (int read; (read = in.read(buffer)) != -1; )
					out.write(buffer, 0, read);
				out.close();
				in.close();
				part.renameTo(file);
			}
			return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception ex) {
			return null;
		}
	}

	private class LoadTask extends AsyncTask<Void, Void, Bitmap> {
		final ImageView imageView;
		final String url;

		LoadTask(ImageView imageView, String url) {
			this.imageView = imageView;
			this.url = url;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			return fetch(url);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null && url.equals(imageView.getTag()))
				imageView.setImageBitmap(bitmap);
		}
	}
}
