package com.ralvinia.quavorio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import com.ralvinia.quavorio.refactory.ui.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the manifest's launcher is the splash, which asks a new install to agree to the privacy terms. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherIsSplashAndAsksForPrivacyAgreementOnFirstRun() {
        Activity activity = LaunchApp.launch(null);
        assertTrue(activity instanceof SplashActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy != null && privacy.isShowing());
    }
}
