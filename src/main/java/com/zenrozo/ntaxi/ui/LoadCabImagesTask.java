/*
 * Downloads the driver and car photos for the cab screen on a background thread and shows them on
 * the UI thread. The first argument is the driver photo URL and the second the car photo URL.
 * Decoded bitmaps are stored in the activity's driverPhoto and carPhoto fields, and the image
 * views are set only when both are present.
 */
package com.zenrozo.ntaxi.ui;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class LoadCabImagesTask extends AsyncTask<String, Void, Void> {

    final AcceptNewCabActivity activity;

    LoadCabImagesTask(AcceptNewCabActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(String... params) {
        return downloadImages(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showImages(result);
    }

    protected Void downloadImages(String... params) {

        URL driverPhoto = null;
        URL carPhoto = null;
        try {
            // At least two arguments are needed; if the first URL is malformed, the second is
            // never parsed and both downloads are skipped.
            driverPhoto = new URL(params[0]);
            carPhoto = new URL(params[1]);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            // Skip a photo whose URL could not be parsed.
            if (driverPhoto != null) {
                // try-with-resources closes each stream after decoding; an IOException on the
                // driver photo also skips the car photo.
                try (InputStream in = driverPhoto.openConnection().getInputStream()) {
                    this.activity.driverPhoto = BitmapFactory.decodeStream(in);
                }
            }

            if (carPhoto != null) {
                try (InputStream in = carPhoto.openConnection().getInputStream()) {
                    this.activity.carPhoto = BitmapFactory.decodeStream(in);
                }
            }

        } catch (IOException e) {

            e.printStackTrace();
        }
        return null;
    }

    protected void showImages(Void result) {
        super.onPostExecute(result);

        // Set download images.
        if (this.activity.driverPhoto != null && this.activity.carPhoto != null) {
            // If either bitmap is missing, neither image view is changed.
            this.activity.carImage
                    .setImageBitmap(this.activity.carPhoto);
            this.activity.driverImage
                    .setImageBitmap(this.activity.driverPhoto);
        }
    }
}
