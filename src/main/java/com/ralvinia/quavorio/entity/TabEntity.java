/*
 * Holds the three values a flyco tab layout asks of each tab. They are set once in the constructor
 * and handed back unchanged by the CustomTabEntity getters, so whatever the caller passes for an
 * icon, including 0, reaches the layout as given.
 */
package com.ralvinia.quavorio.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A tab of flyco's tab layouts: its title and its selected/unselected icons (0 for none). */
public class TabEntity implements CustomTabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
