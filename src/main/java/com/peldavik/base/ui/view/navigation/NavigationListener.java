package com.peldavik.base.ui.view.navigation;

/**
 * Taps on the navigation bar's back button and its right-hand items.
 */
public interface NavigationListener {
    void onLeftClick();

    void onRightClick();

    void onRightSecondClick();
}
