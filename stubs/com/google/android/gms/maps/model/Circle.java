// Stand-in for the Google Maps SDK: a circle is a small plain view at its centre.
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public class Circle {
    private final View view;

    public Circle(View view) {
        this.view = view;
    }

    public void remove() {
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
