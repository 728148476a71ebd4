// Stand-in for the Easemob IM SDK: a location message's content.
package com.hyphenate.chat;

public class EMLocationMessageBody extends EMMessageBody {
    private final double latitude, longitude;
    private final String address;

    public EMLocationMessageBody(String address, double latitude, double longitude) {
        this.address = address; this.latitude = latitude; this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getAddress() { return address; }

    @Override EMMessage.Type type() { return EMMessage.Type.LOCATION; }
}
