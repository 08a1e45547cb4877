/*
 * Shows a map where a long press draws a circle at the pressed point and drops a marker there with
 * a randomly picked, enlarged image from the app assets. onCreate starts the ad SDK, inflates the
 * layout and asks for the map asynchronously. onMapReady then stores the map and registers this
 * activity as the long-click listener. Each long click swaps the single circle held in mCircle for
 * a new one and runs a Busqueda task. That task hands the point back unchanged and adds the marker
 * on the UI thread, showing a progress dialog in between. Markers are never removed, so they pile
 * up across clicks.
 */
package com.dalnolia.radarmappokemongo;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class MapsActivity extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnMapLongClickListener {
/**
 * Stays null until onMapReady runs; onMapLongClick and Busqueda use it without a null check, which
 * is safe only because the listener is registered after this is set.
 */
private GoogleMap mMap;
    private String username;
    private String password;
    /**
     * Holds the most recent circle so the next long click can remove it before drawing its own.
     */
    private Circle mCircle;
    private Marker mmarker;
    @Override


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState);

        setContentView(R.layout.activity_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady is called later with the map; nothing map-related may happen before that.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onBackPressed() {
        // Gives the ad SDK the back press before the default handling finishes the activity.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Here the long click listener is registered on the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapLongClickListener(this);

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
    }

    /**
     * Opens "Pokemon/<id>.png" from assets, decodes it and scales it to three times its size with
     * filtering off, so a 40x40 image becomes 120x120 with hard pixel edges. If the asset cannot
     * be opened, it tries decodeFile on another path, which returns null when nothing can be
     * decoded.
     */
    public Bitmap bitmapForPokemon(int pokemonId) {

        Bitmap pokemon;
        try {

            //get an input stream to the Pokemon image in the assets
            InputStream inputStream = getAssets().open("Pokemon/" + pokemonId + ".png");

            //create a bitmap from the input stream
            Bitmap originalBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            //triple the size of the bitmap
            pokemon = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() * 3, originalBitmap.getHeight() * 3, false);

        } catch (IOException e) {
            e.printStackTrace();
            pokemon =  BitmapFactory.decodeFile("assets/Pokemon/" + pokemonId);
        }

        return pokemon;
    }

    /**
     * Does no work off the UI thread: doInBackground only passes the point through, so the marker
     * is added in onPostExecute.
     */
    private class Busqueda extends AsyncTask<LatLng, Void, LatLng> {

        /**
         * The process dialog.
         */
        private ProgressDialog dialog;
        private AlertDialog.Builder dlgAlert;

        /**
         * Instantiates a new search task.
         *
         * @param activity
         *            the activity
         */
        public Busqueda(MapsActivity activity) {

            dialog = new ProgressDialog(activity);
            dlgAlert  = new AlertDialog.Builder(activity);
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPreExecute()
         */
        @Override
        protected void onPreExecute() {
            this.dialog.setMessage("Loading. Please Wait.");
            this.dialog.show();
        }

        protected void onPostExecute(Void result) {
        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
        protected void onPostExecute(LatLng p) {

            // nextInt(130) yields 0..129, so ids run from 10 (for 0) to 139 (for 129), and an
            // asset must exist for each.
            int pokemonId = new Random().nextInt(130)+10;

            // The bitmap is decoded and scaled here on the UI thread for every marker.
            mMap.addMarker(new MarkerOptions()
                    .position(p)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmapForPokemon(pokemonId))));

            // Guards against dismissing a dialog that is no longer showing.
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
            }

        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#doInBackground(Params[])
         */
        @Override
        protected LatLng doInBackground(LatLng... params) {
            // execute is called with exactly one point, so only index 0 is read.
            return params[0];


        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        Log.d("onMapLongClick ", "Antes de ejecuci\u00f3n");

        // mCircle is null on the first click, so there is nothing to remove yet.
        if (mCircle != null) {
            mCircle.remove();
        }
        // Radius is 70 metres around the pressed point, with a 5-pixel outline.
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng) //set center
                .radius(70) //set radius in meters
                .strokeWidth(5);

        mCircle = mMap.addCircle(circleOptions);

        // place a random pokemon marker at the pressed point
        new Busqueda(MapsActivity.this).execute(latLng);

        // Logged right after execute returns, which is usually before onPostExecute has added the
        // marker.
        Log.d("onMapLongClick ", "Despu\u00e9s de ejecuci\u00f3n");

    }
}
