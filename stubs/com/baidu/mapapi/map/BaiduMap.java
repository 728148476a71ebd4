// Stand-in for the Baidu map SDK: the map model behind a MapView. It keeps the map status, type,
// my-location data and listeners; every status change (from code or from a drag on the view)
// redraws the view and reports start/change/finish plus a drawn frame on the main Looper, as the
// SDK's renderer does.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import javax.microedition.khronos.opengles.GL10;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_NONE = 3;

    public interface OnMapStatusChangeListener {
        int REASON_GESTURE = 1, REASON_API_ANIMATION = 2, REASON_DEVELOPER_ANIMATION = 3;

        void onMapStatusChangeStart(MapStatus status);
        void onMapStatusChangeStart(MapStatus status, int reason);
        void onMapStatusChange(MapStatus status);
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapDrawFrameCallback {
        void onMapDrawFrame(GL10 gl, MapStatus status);
        void onMapDrawFrame(MapStatus status);
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(new LatLng(39.9151, 116.4039), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MyLocationConfiguration myLocationConfiguration;
    private OnMapStatusChangeListener statusListener;
    private OnMapTouchListener touchListener;
    private OnMapDrawFrameCallback frameCallback;

    BaiduMap(MapView view) { this.view = view; }

    public MapStatus getMapStatus() { return status; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; view.invalidate(); }

    public void setMapStatus(MapStatusUpdate update) { change(update.change.apply(status), OnMapStatusChangeListener.REASON_DEVELOPER_ANIMATION); }
    /**
     * Applies the update at once through setMapStatus, so listeners get a single start, change and
     * finish with nothing in between; the SDK instead animates the move over time and reports
     * changes along the way.
     */
    public void animateMapStatus(MapStatusUpdate update) { setMapStatus(update); }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean b) { myLocationEnabled = b; view.invalidate(); }
    public MyLocationData getLocationData() { return myLocationData; }
    public MyLocationConfiguration getLocationConfiguration() { return myLocationConfiguration; }
    public void setMyLocationConfigeration(MyLocationConfiguration c) { setMyLocationConfiguration(c); }
    public void setMyLocationConfiguration(MyLocationConfiguration c) { myLocationConfiguration = c; view.invalidate(); }

    public void setMyLocationData(MyLocationData d) {
        myLocationData = d;
        if (d != null && myLocationEnabled && myLocationConfiguration != null
                && myLocationConfiguration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            change(new MapStatus(new LatLng(d.latitude, d.longitude), status.zoom), OnMapStatusChangeListener.REASON_API_ANIMATION);
        }
        view.invalidate();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) { statusListener = l; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }

    public void setOnMapDrawFrameCallback(OnMapDrawFrameCallback c) {
        frameCallback = c;
        postFrame();
    }

    private void change(MapStatus next, int reason) {
        status = next;
        view.invalidate();
        main.post(() -> {
            if (view.destroyed) return;
            OnMapStatusChangeListener l = statusListener;
            if (l != null) {
                l.onMapStatusChangeStart(next);
                l.onMapStatusChangeStart(next, reason);
                l.onMapStatusChange(next);
                l.onMapStatusChangeFinish(next);
            }
        });
        postFrame();
    }

    private void postFrame() {
        main.post(() -> {
            OnMapDrawFrameCallback c = frameCallback;
            if (c != null && !view.destroyed) {
                // The GL10 argument is always null here because this stub draws no GL frame; the
                // SDK passes its renderer's GL context.
                c.onMapDrawFrame(null, status);
                c.onMapDrawFrame(status);
            }
        });
    }

    void touched(MotionEvent e) {
        if (touchListener != null) touchListener.onTouch(e);
    }

    /** A finger drag on the view pans the map: start and changes while moving, finish when lifted. */
    void pan(float dx, float dy, boolean first, boolean end) {
        double mpp = Math.pow(2, 18 - status.zoom);
        LatLng t = status.target;
        MapStatus next = new MapStatus(new LatLng(t.latitude + dy * mpp / 111320.0,
                t.longitude - dx * mpp / (111320.0 * Math.cos(Math.toRadians(t.latitude)))), status.zoom);
        status = next;
        view.invalidate();
        OnMapStatusChangeListener l = statusListener;
        if (l != null) {
            if (first) {
                l.onMapStatusChangeStart(next);
                l.onMapStatusChangeStart(next, OnMapStatusChangeListener.REASON_GESTURE);
            }
            if (end) l.onMapStatusChangeFinish(next); else l.onMapStatusChange(next);
        }
        postFrame();
    }
}
