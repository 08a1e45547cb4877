// Stand-in for the Google Maps SDK.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public class MarkerOptions {
    public LatLng position;
    public Bitmap icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * SDK icons are BitmapDescriptors, not Bitmaps.
     */
    public MarkerOptions icon(Bitmap icon) {
        this.icon = icon;
        return this;
    }
}
