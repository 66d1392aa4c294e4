// Stand-in for Google Places' PlacePicker (a Google service). The picker intent opens
// PlacePickerActivity, which finishes at once with the place of the system property
// stub.place="name|address|lat|lng" (RESULT_OK), or RESULT_CANCELED when it is not set.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    public static Place getPlace(Context context, Intent data) {
        String place = data == null ? null : data.getStringExtra(PlacePickerActivity.EXTRA_PLACE);
        if (place == null) {
            return null;
        }
        String[] f = (place + "|||").split("\\|", -1);
        return new Place(f[0].trim(), f[1].trim(), new LatLng(Double.parseDouble(f[2].trim()), Double.parseDouble(f[3].trim())));
    }

    public static class IntentBuilder {
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(activity, PlacePickerActivity.class);
        }
    }
}
