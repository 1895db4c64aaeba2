/*
 * Copies each non-null location fix into Edit_profile's static latitude and longitude strings. The
 * provider and status callbacks are left empty, so only position changes have any effect.
 */
package com.payment.fullpay.Activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class EditProfileLocationListener implements LocationListener {
    final Edit_profile activity;

    EditProfileLocationListener(Edit_profile activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix leaves the previous coordinates in place.
        if (location != null) {
            // String.valueOf gives Java's text form of a double, so 28.6139 becomes "28.6139" and
            // a whole value like 77.0 becomes "77.0".
            Edit_profile.latitude = String.valueOf(location.getLatitude());
            Edit_profile.longitude = String.valueOf(location.getLongitude());
        }
    }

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
