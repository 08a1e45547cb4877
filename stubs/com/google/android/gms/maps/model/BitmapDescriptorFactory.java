// Stand-in for the Google Maps SDK.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
    /**
     * Returns the bitmap itself, where the SDK returns a BitmapDescriptor.
     */
    public static Bitmap fromBitmap(Bitmap image) {
        return image;
    }
}
