// Stand-in for the Google Maps SDK.
package com.google.android.gms.maps.model;

public class CircleOptions {
    public LatLng center;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /**
     * Ignored here; the SDK uses it.
     */
    public CircleOptions radius(double meters) {
        return this;
    }

    public CircleOptions strokeWidth(float width) {
        return this;
    }
}
