/*
 * Reports the user's role as ROLE_COMPANY ("dz") when the stored is_dz flag is true and ROLE_USER
 * ("dy") otherwise; a missing flag counts as false. Access goes through a lazily created singleton
 * with double-checked locking, and since it holds no state, each call re-reads preferences.
 */
package com.ralvinia.quavorio.utils;

import com.peldavik.base.util.Util;

public class RoleManager {
    public static final String ROLE_USER = "dy";
    public static final String ROLE_COMPANY = "dz";

    private static RoleManager roleManager;

    public static RoleManager getInstance(){
        if(roleManager == null){
            synchronized (RoleManager.class){
                if(roleManager == null) {
                    roleManager = new RoleManager();
                }
            }
        }
        return roleManager;
    }

    private RoleManager(){

    }

    public boolean isDz(){
        return SharedPreferenceUtil.getInfoBoolean(Util.getContext(), "is_dz", false);
    }

    public String getRole(){
        String role = "";
        if(isDz()){
            role = ROLE_COMPANY;
        }else{
            role = ROLE_USER;
        }

        return role;
    }
}
