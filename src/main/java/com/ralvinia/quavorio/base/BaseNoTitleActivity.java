package com.ralvinia.quavorio.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.utils.ACache;
import com.ralvinia.quavorio.view.MyDialog;
import com.umeng.analytics.MobclickAgent;
import com.xm.androidlv.manager.StackManager;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StatusBarUtils;

import java.util.LinkedHashMap;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of the screens that set their own content view and draw their own title. It keeps the
 * screen on the StackManager, colours the status bar once the content is set (initStatusBar) and
 * forwards permission results to EasyPermissions.
 */
public abstract class BaseNoTitleActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /** Form fields the screens post with OkHttpUtil; kept for the screen's lifetime. */
    protected LinkedHashMap<String, String> map = new LinkedHashMap<>();
    protected ACache mCache;
    /** The confirm dialog a screen shows last (delete confirmations). */
    protected MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCache = ACache.get(this);
        StackManager.INSTANCE.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initStatusBar();
    }

    /**
     * White status bar with dark icons.
     */
    public void initStatusBar() {
        initStatusBar(Color.WHITE);
    }

    /**
     * Colours the status bar; dark icons for white or the main colour. 0 leaves it alone.
     */
    public void initStatusBar(int backgroundColor) {
        if (backgroundColor == 0) return;
        StatusBarUtils.setColorForSwipeBack(this, backgroundColor);
        if (backgroundColor == Color.WHITE || backgroundColor == getResources().getColor(R.color.main_color))
            StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * Draws the screen under a transparent status bar.
     */
    public void initStatusBarFitWindows() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    protected void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    protected void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.INSTANCE.removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("此功能需要" + String.join("\n", perms) + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("打开")
                    .setNegativeButton("关闭")
                    .build()
                    .show();
        }
    }
}
