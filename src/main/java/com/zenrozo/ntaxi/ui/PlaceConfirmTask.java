/*
 * Confirms a place picked from the places list and moves on to ordering. onPreExecute shows a
 * blocking dialog on the UI thread. resolvePlace, on a background thread, fetches the place's
 * details into the shared AppState place and returns its street, or null when the place is not
 * selected. onPlaceResolved closes the dialog and opens the pre-order screen only if a usable
 * profile exists.
 */
package com.zenrozo.ntaxi.ui;

import android.content.Intent;
import android.os.AsyncTask;

import com.zenrozo.ntaxi.newtaxi.R;
import com.zenrozo.ntaxi.util.SideMenu;
import com.zenrozo.ntaxi.util.ToastHelper;

import unnamed.AppState;
import unnamed.ConsumingDialog;
import unnamed.Profile;
import unnamed.PlacesClient;

class PlaceConfirmTask extends AsyncTask<Void, Void, String> {

    PlacesActivity activity;
    private ConsumingDialog dialog;

    PlaceConfirmTask(PlacesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept in a field so onPlaceResolved can close it after the background step.
        dialog = new ConsumingDialog(activity, -1);
        dialog.show();
    }

    @Override
    protected String doInBackground(Void... params) {
        return resolvePlace(params);
    }

    @Override
    protected void onPostExecute(String address) {
        onPlaceResolved(address);
    }

    protected String resolvePlace(Void... args) {
        // The shared place is replaced by the fetched details.
        AppState.getInstance().place = PlacesClient.fetchDetails(activity.tripAddress.getReference());
        // The coordinates from the list entry overwrite those returned by fetchDetails.
        AppState.getInstance().place.setLat(activity.tripAddress.getLat());
        AppState.getInstance().place.setLng(activity.tripAddress.getLng());
        // An unselected place yields null, which shows the error instead of the order screen.
        return (!AppState.getInstance().place.isSelected()) ? null : AppState.getInstance().place.getStreet();
    }

    protected void onPlaceResolved(String response) {
        // Closed before any branch, so the dialog goes away on every outcome.
        dialog.dismiss();
        if (response != null) {
            Intent orderIntent = new Intent(activity, PreOrderActivity.class);
            // The observations text is the observation_place string, a space and the entry's
            // neighborhood.
            orderIntent.putExtra("observations", activity.getResources().getString(R.string.observation_place) + " " + activity.tripAddress.getNeighborhood());

            // Same profile rule as the order button: none, or an activated value of zero or less,
            // blocks ordering.
            if ((AppState.getInstance().profile == null) || (AppState.getInstance().profile.getActivated() <= 0))
                Profile.showProfileRequiredDialog(activity, new SideMenu(activity, 0));
            else {
                activity.startActivity(orderIntent);
                // Finishing removes the places list from the back stack once the pre-order screen
                // opens.
                activity.finish();
            }
        }
        else
            ToastHelper.showToast(activity, R.string.error_get_address);
    }

}
