package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.zenrozo.ntaxi.util.ImageFileUtil;

import java.io.File;

/**
 * Loads pictures from a URL into an ImageView off the UI thread. Downloads are kept as files in a
 * folder with the given name, so a picture is fetched once.
 */
public class ImageLoader {

	private final Context context;
	private final String cacheName;

	public ImageLoader(Context context, String cacheName) {
		this.context = context.getApplicationContext();
		this.cacheName = cacheName;
		new File(context.getFilesDir(), cacheName).mkdirs();
	}

	/**
	 * The view keeps the URL as its tag, so a view reused for another URL ignores the older result.
	 */
	public void loadImage(String url, ImageView imageView) {
		imageView.setTag(url);
		new LoadTask(imageView, url).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	Bitmap fetch(String url) {
		String fileName = cacheName + "/" + Integer.toHexString(url.hashCode());
		ImageFileUtil.downloadFile(url, fileName, context);
		return ImageFileUtil.loadBitmap(fileName, context);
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
