/*
 * Checks launch and the back-button exit flow against the SDK stubs: the ids the SDKs received,
 * the hidden preloaded banner, the script events at start, and what each exit dialog button does.
 */
package com.quyou.hcrjjw.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;
import java.util.Arrays;

public class AppActivityTest extends AppTestBase {

    @Test
    public void startInitsSdksAndLoadsAds() {
        assertEquals("YOUR_VIVO_APP_ID", VivoUnionSDK.appId);
        assertEquals("YOUR_VIVO_MEDIA_ID", VivoAdManager.getInstance().mediaId);
        View banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getParent() instanceof FrameLayout);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(1, ((ViewGroup) banner).getChildCount());
        // Only the interstitial and the reward video report at start, in AppActivity's init order;
        // the banner reports nothing, and the native ad loads only when asked.
        assertEquals(Arrays.asList("onInteractionLoaded", "onRewardVideoLoaded"), scripts());
    }

    @Test
    public void exitDialogCancelKeepsGameAndConfirmEndsIt() {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        int[] exitStatus = {-1};
        // Intercepts System.exit: checkExit records the status and throws so the test JVM keeps
        // running, and the empty checkPermission lets this manager be installed and removed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit caught");
            }
        });
        try {
            activity.onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(activity.isFinishing());
        // Confirming both finishes the activity and calls System.exit with status 0.
        assertEquals(0, exitStatus[0]);
    }
}
