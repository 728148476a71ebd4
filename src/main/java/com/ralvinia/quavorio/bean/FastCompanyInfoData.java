/*
 * Flat holder of a person's logo, name, position, gender, birthday and company title, all public
 * strings.
 */
package com.ralvinia.quavorio.bean;

public class FastCompanyInfoData {
    public String logo;
    public String true_name;
    public String position_id;
    public String position_title;
    public String gender;
    public String merchant_title;
    public String birthday;
}
