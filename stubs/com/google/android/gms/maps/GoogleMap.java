// Stand-in for the Google Maps SDK: a plain view of the whole world (longitude -180 to 180 from left
// to right, latitude 90 to -90 from top to bottom); markers and circles are child views.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.*;
import android.widget.*;

import com.google.android.gms.maps.model.*;

public class GoogleMap {
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    final FrameLayout view;
    private OnMapLongClickListener longClickListener;

    GoogleMap(Context context) {
        view = new FrameLayout(context);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // The projection here is linear over the whole world, unlike the SDK's Web
                // Mercator, where latitude is not linear in screen y.
                longClickListener.onMapLongClick(new LatLng(90 - 180 * e.getY() / view.getHeight(),
                        360 * e.getX() / view.getWidth() - 180));
            }
        });
        view.setOnTouchListener((v, e) -> detector.onTouchEvent(e) || true);
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        icon.setImageBitmap(options.icon);
        place(icon, options.position, ViewGroup.LayoutParams.WRAP_CONTENT);
        return new Marker();
    }

    public Circle addCircle(CircleOptions options) {
        View dot = new View(view.getContext());
        dot.setBackgroundColor(0x80FF0000);
        // Circles here are fixed 10-pixel squares, unlike the SDK, which draws a true circle.
        place(dot, options.center, 10);
        return new Circle(dot);
    }

    private void place(View child, LatLng at, int size) {
        view.addView(child, size, size);
        child.setX((float) (at.longitude + 180) / 360 * view.getWidth());
        child.setY((float) (90 - at.latitude) / 180 * view.getHeight());
    }
}
