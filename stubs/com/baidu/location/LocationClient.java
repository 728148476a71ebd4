// Stand-in for the Baidu location SDK: the location "device". It reports the position given by the
// system property stub.location ("lat,lng", default the centre of Beijing) to every registered
// listener on the main Looper: once on start(), on each requestLocation(), and every scanSpan ms
// while started when the option asks for repeated fixes. An empty or unparsable value reports a
// failed fix (locType 62, coordinates Double.MIN_VALUE), as the SDK does without a position.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    public static final String DEFAULT_LOCATION = "39.9151,116.4039";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable repeat = new Runnable() {
        @Override public void run() {
            if (!started) return;
            deliver();
            if (option.getScanSpan() >= 1000) handler.postDelayed(this, option.getScanSpan());
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener l) { listeners.add(l); }
    public void registerLocationListener(BDAbstractLocationListener l) { listeners.add(l); }
    public void unRegisterLocationListener(BDLocationListener l) { listeners.remove(l); }
    public void unRegisterLocationListener(BDAbstractLocationListener l) { listeners.remove(l); }

    public LocationClientOption getLocOption() { return option; }
    public void setLocOption(LocationClientOption o) { option = o == null ? new LocationClientOption() : o; }

    public void start() {
        if (started) return;
        started = true;
        handler.post(repeat);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(repeat);
    }

    public boolean isStarted() { return started; }

    /** 0 when a fix is requested, 1 when the client is not started (the SDK's codes). */
    public int requestLocation() {
        if (!started) return 1;
        handler.post(this::deliver);
        return 0;
    }

    private void deliver() {
        BDLocation loc = currentLocation();
        for (Object l : listeners) {
            if (l instanceof BDLocationListener) ((BDLocationListener) l).onReceiveLocation(loc);
            else ((BDAbstractLocationListener) l).onReceiveLocation(loc);
        }
    }

    /** Reads stub.location on every fix, so a test may move the device between fixes. */
    static BDLocation currentLocation() {
        BDLocation loc = new BDLocation();
        String[] parts = System.getProperty("stub.location", DEFAULT_LOCATION).split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim()), lng = Double.parseDouble(parts[1].trim());
            loc.setLatitude(lat);
            loc.setLongitude(lng);
            loc.setRadius(30f);
            loc.setLocType(BDLocation.TypeNetWorkLocation);
            Places.Place p = Places.nearest(lat, lng);
            if (p != null) {
                Address a = new Address();
                a.province = p.province;
                a.city = p.city;
                a.district = p.district;
                a.street = p.street;
                a.address = p.province + p.city + p.district + p.street;
                loc.setAddress(a);
            }
        } catch (RuntimeException e) {
            loc.setLocType(BDLocation.TypeCriteriaException);
        }
        return loc;
    }
}
