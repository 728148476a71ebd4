// Stand-in for the Baidu map SDK's map view: a plain view with no tiles. It draws a grid that moves
// with the map centre, the centre point and the my-location dot, and turns finger drags into map
// moves of its BaiduMap. Lifecycle calls are kept; after onDestroy no more callbacks are made.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    boolean destroyed;
    private boolean resumed = true;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context) { this(context, null); }
    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClickable(true);
    }

    public BaiduMap getMap() { return map; }

    public void onResume() { resumed = true; invalidate(); }
    /**
     * Only records the state; drawing and touch go on, unlike the SDK, which pauses rendering.
     */
    public void onPause() { resumed = false; }
    /**
     * Only sets a flag, where the SDK frees the map's resources.
     */
    public void onDestroy() { destroyed = true; }
    public boolean isResumed() { return resumed; }

    /**
     * Paints a flat background, a moving grid, a centre cross and a coordinate label instead of
     * the SDK's map tiles.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_NONE ? Color.WHITE : Color.rgb(236, 233, 226));
        MapStatus s = map.getMapStatus();
        double mpp = Math.pow(2, 18 - s.zoom);
        double cosLat = Math.cos(Math.toRadians(s.target.latitude));
        // Grid lines follow the map: one every 256 px of Mercator-like distance.
        paint.setColor(Color.rgb(210, 206, 198));
        paint.setStrokeWidth(1f);
        float offX = (float) ((s.target.longitude * 111320.0 * cosLat / mpp) % 256);
        float offY = (float) ((s.target.latitude * 111320.0 / mpp) % 256);
        for (float x = w / 2f - offX % 256 - 256 * 8; x < w; x += 256) if (x >= 0) canvas.drawLine(x, 0, x, h, paint);
        for (float y = h / 2f + offY % 256 - 256 * 8; y < h; y += 256) if (y >= 0) canvas.drawLine(0, y, w, y, paint);
        MyLocationData d = map.getLocationData();
        if (map.isMyLocationEnabled() && d != null) {
            float x = (float) (w / 2f + (d.longitude - s.target.longitude) * 111320.0 * cosLat / mpp);
            float y = (float) (h / 2f - (d.latitude - s.target.latitude) * 111320.0 / mpp);
            paint.setColor(Color.argb(60, 30, 120, 230));
            canvas.drawCircle(x, y, (float) Math.max(12, d.accuracy / mpp), paint);
            paint.setColor(Color.rgb(30, 120, 230));
            canvas.drawCircle(x, y, 8, paint);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(w / 2f - 10, h / 2f, w / 2f + 10, h / 2f, paint);
        canvas.drawLine(w / 2f, h / 2f - 10, w / 2f, h / 2f + 10, paint);
        paint.setTextSize(24f);
        canvas.drawText(String.format(java.util.Locale.US, "%.5f, %.5f  z%.0f", s.target.latitude, s.target.longitude, s.zoom), 12, h - 12, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (destroyed) return false;
        map.touched(e);
        // Drags pan the map, but there is no pinch or double-tap zoom as in the SDK.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX(); lastY = e.getY(); dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getX() - lastX, dy = e.getY() - lastY;
                if (dx == 0 && dy == 0) return true;
                lastX = e.getX(); lastY = e.getY();
                map.pan(dx, dy, !dragging, false);
                dragging = true;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) map.pan(0, 0, false, true); else performClick();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
