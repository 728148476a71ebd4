// Stand-in for the Baidu location SDK: the address parts of a fix.
package com.baidu.location;

public class Address {
    public String address;
    public String country = "中国";
    public String province;
    public String city;
    public String district;
    public String street;
    public String streetNumber;
}
