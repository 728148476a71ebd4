package com.ralvinia.quavorio;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Start the app" under Robolectric, against the backend stand-in: resolves the manifest's
 * MAIN/LAUNCHER activity (or -Dactivity=fqcn), drives it to RESUMED, lets it run, prints the view tree
 * of the screen it ends on and writes target/screenshots/launch.png. Only runs on request:
 *   mvn -q test -Dtest=LaunchApp  [-Dactivity=com.ralvinia.quavorio.refactory.ui.MainActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    public static Activity launch(String requested) {
        Context ctx = RuntimeEnvironment.getApplication();
        String name = requested;
        if (name == null || name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(ctx.getPackageName());
            List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
            assertFalse("no LAUNCHER activity in the manifest", found.isEmpty());
            name = found.get(0).activityInfo.name;
        }
        try {
            Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
            Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(ctx, name);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void run() throws Exception {
        Activity first = launch(System.getProperty("activity"));
        Activity shown = Screens.settle(first, 8000);
        System.out.println("=== " + shown.getClass().getName());
        System.out.print(Screens.dump(shown.getWindow().getDecorView()));
        System.out.println("=== screenshot: " + Screens.capture(shown, "launch").getAbsolutePath());
    }
}
