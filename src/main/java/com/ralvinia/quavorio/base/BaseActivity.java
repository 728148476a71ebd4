package com.ralvinia.quavorio.base;

import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;

/**
 * BaseNoTitleActivity whose layout holds a title bar (id navigation): its back button closes the
 * screen and setTitle writes its text.
 */
public abstract class BaseActivity extends BaseNoTitleActivity implements NavigationListener {
    protected NavigationView navigationView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        navigationView = findViewById(com.hyphenate.easeui.R.id.navigation);
        if (navigationView != null) navigationView.setOnNavigationListener(this);
    }

    protected void setTitle(String title) {
        if (navigationView != null) navigationView.setTextTitle(title);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onRightSecondClick() {
    }
}
