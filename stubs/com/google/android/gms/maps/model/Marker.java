// Stand-in for the Google Maps SDK.
package com.google.android.gms.maps.model;

public class Marker {
}
