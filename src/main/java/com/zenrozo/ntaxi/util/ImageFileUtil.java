/*
 * Caches remote images as files in the app's private files directory and reads them back as
 * downscaled bitmaps. Both methods build the same path from getFilesDir and the file name, so
 * loadBitmap can only decode what downloadFile stored under that name.
 */
package com.zenrozo.ntaxi.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ImageFileUtil {
	
	public static void downloadFile(String fromUrl, String fileName, Context context) {
		String path = context.getFilesDir().getAbsolutePath() + "/";
		File folder = new File(path);
		folder.mkdirs();
		path = path + fileName;
		
		try {
			File file = new File(path);
			// A file that already exists is never downloaded again, so a changed remote image is
			// not refreshed under the same name.
			if(!file.exists()){
				URL url = new URL(fromUrl);
				HttpURLConnection ucon = (HttpURLConnection) url.openConnection();
				try (FileOutputStream outStream = new FileOutputStream(path);
						InputStream is = ucon.getInputStream()) {
					byte[] buffer = new byte[8192];
					int read = 0;
					while ((read = is.read(buffer, 0, buffer.length)) != -1){
						outStream.write(buffer, 0, read);
					}
					outStream.flush();
				} finally {
					ucon.disconnect();
				}
			}
		}catch (Exception e) {
			// A download that fails partway leaves no file, so a later call fetches it again.
			new File(path).delete();
		}
	}
	
	public static Bitmap loadBitmap(String fileName, Context context) {
		String path = context.getFilesDir().getAbsolutePath() + "/" + fileName;
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inPurgeable = true;
			// The first decode only reads the image size into opts. The second decode reads the
			// pixels at the chosen sample size. Any exception leaves the result null.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			int scale = computeSampleSize(opts.outWidth, opts.outHeight, 250);
			opts.inJustDecodeBounds = false;
			opts.inSampleSize = scale;
			bitmap = BitmapFactory.decodeFile(path, opts);
		}catch (Exception e) {
			
		}
		return bitmap;
	}

	/**
	 * Keeps doubling the scale while halving both sides once more would still keep them at or
	 * above size. For example, 1000x800 with size 250 stops at 2, which gives 500x400.
	 */
	private static int computeSampleSize(int width, int height, int size) {
		int scale = 1;
		while (true) {
			if (width / scale / 2 < size || height / scale / 2 < size)
				break;
			scale *= 2;
		}
		return scale;
	}
}
