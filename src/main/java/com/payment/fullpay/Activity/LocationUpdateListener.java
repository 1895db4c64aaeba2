/*
 * Handles location fixes for a cash-management flow: each non-null fix stores longitude and
 * latitude as strings in static fields of Dashboard, tints two images of the dashboard's
 * CmsDialog, then starts cms_page carrying the constructor's bcId, the dashboard's mobile number
 * and the coordinates. Provider callbacks do nothing.
 */
package com.payment.fullpay.Activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.payment.fullpay.R;

import app.ui2.DashboardFragment;

class LocationUpdateListener implements LocationListener {
    final Context context;
    final FragmentActivity activity;
    final String bcId;

    LocationUpdateListener(Context context, FragmentActivity activity, String bcId) {
        this.context = context;
        this.activity = activity;
        this.bcId = bcId;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix changes nothing and launches no screen.
        if (location != null) {
            Dashboard.longitude = String.valueOf(location.getLongitude());
            Dashboard.latitude = String.valueOf(location.getLatitude());

            // The two tints are applied to CmsDialog's static images, which must already exist
            // when a fix arrives.
            DashboardFragment.CmsDialog.billerImage.setColorFilter(context.getResources().getColor(R.color.colorPrimaryDark),
                    android.graphics.PorterDuff.Mode.SRC_IN);
            DashboardFragment.CmsDialog.refImage.setColorFilter(context.getResources().getColor(R.color.unselectedcolor),
                    android.graphics.PorterDuff.Mode.SRC_IN);

            // Every non-null fix reaches this launch.
            Intent intent = new Intent(activity, cms_page.class);
            intent.putExtra("bcid", bcId);
            intent.putExtra("mob", DashboardFragment.mobileNumber);
            // The extras carry the string values just stored, not the raw doubles.
            intent.putExtra("latitude", Dashboard.latitude);
            intent.putExtra("longitude", Dashboard.longitude);
            context.startActivity(intent);
        }
    }

    /**
     * Provider and status changes are ignored.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
