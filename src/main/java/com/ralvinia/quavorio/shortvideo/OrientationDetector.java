package com.ralvinia.quavorio.shortvideo;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Tracks the device's orientation in degrees (0-359) and tells its listener when it moves into
 * another quarter (0, 90, 180 or 270, each taking 45 degrees either side).
 */
public class OrientationDetector extends OrientationEventListener {

    public interface OrientationChangedListener {
        void onOrientationChanged();
    }

    private OrientationChangedListener listener;
    private int orientation = 0;
    private int quarter = 0;

    public OrientationDetector(Context context) {
        super(context);
    }

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }

    /** The last orientation reported by the sensor, in degrees; 0 until one arrives. */
    public int getOrientation() {
        return orientation;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) return;
        orientation = degrees;
        int q = ((degrees + 45) / 90) % 4;
        if (q != quarter) {
            quarter = q;
            if (listener != null) listener.onOrientationChanged();
        }
    }
}
