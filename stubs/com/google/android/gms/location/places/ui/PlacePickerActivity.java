// Stand-in for Google Places' picker screen: finishes at once with the place given by the system
// property stub.place="name|address|lat|lng" (RESULT_OK), or RESULT_CANCELED when it is not set.
// Register it in the manifest.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PlacePickerActivity extends Activity {
    static final String EXTRA_PLACE = "stub.place";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String place = System.getProperty("stub.place", "");
        if (place.trim().isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PLACE, place));
        }
        finish();
    }
}
