// Stand-in for the Baidu location SDK: the options of a LocationClient.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private String coorType = "gcj02";
    private boolean openGps;
    private boolean needAddress;
    private int scanSpan;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode m) { locationMode = m; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String t) { coorType = t; }
    public boolean isOpenGps() { return openGps; }
    public void setOpenGps(boolean b) { openGps = b; }
    public boolean isNeedAddress() { return needAddress; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    /** Milliseconds between fixes; below 1000 means a single fix. */
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int ms) { scanSpan = ms; }
}
