// Stand-in for the Google Maps SDK: a framework fragment whose view is the map.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.*;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(inflater.getContext());
        return map.view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // Calls back synchronously with map, which is null before onCreateView; the SDK delivers a
        // ready map.
        callback.onMapReady(map);
    }
}
