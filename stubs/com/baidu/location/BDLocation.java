// Stand-in for the Baidu location SDK: one location fix (see LocationClient for where it comes from).
package com.baidu.location;

public class BDLocation {
    /** Result codes of the SDK: 61 GPS fix, 161 network fix, 62 no fix. */
    public static final int TypeGpsLocation = 61, TypeCriteriaException = 62, TypeNetWorkLocation = 161;

    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private float radius;
    private int locType = TypeCriteriaException;
    /**
     * Stays bd09ll unless set; the LocationClient here never sets it, while the SDK reports the
     * coordinate type asked for in LocationClientOption, which is gcj02 by default.
     */
    private String coorType = "bd09ll";
    private final String time;
    private Address address = new Address();

    public BDLocation() {
        time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double v) { latitude = v; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double v) { longitude = v; }
    public float getRadius() { return radius; }
    public void setRadius(float v) { radius = v; }
    public int getLocType() { return locType; }
    public void setLocType(int v) { locType = v; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String v) { coorType = v; }
    public String getTime() { return time; }
    public Address getAddress() { return address; }
    public void setAddress(Address a) { address = a == null ? new Address() : a; }
    public String getAddrStr() { return address.address; }
    public String getProvince() { return address.province; }
    public String getCity() { return address.city; }
    public String getDistrict() { return address.district; }
    public String getStreet() { return address.street; }
}
