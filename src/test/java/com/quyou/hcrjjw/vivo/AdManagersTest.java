/*
 * Drives each ad manager through its show, hide, close and failure paths, and reads the results
 * from the views, dialogs and popups the stubs create and from the script calls the bridge logs. A
 * blank position id is the only failure the stubs produce, so every error case passes one. Loads
 * finish in a main-looper post, so every step that starts one is followed by idle() before
 * anything is checked.
 */
package com.quyou.hcrjjw.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaltelix.qysdk.ad.IRewardVideoCallback;
import com.jaltelix.qysdk.vivo.BannerManager;
import com.jaltelix.qysdk.vivo.InteractionManager;
import com.jaltelix.qysdk.vivo.NativeInteractionManager;
import com.jaltelix.qysdk.vivo.RewardVideoManagers;
import com.vivo.ad.nativead.NativeResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdManagersTest extends AppTestBase {

    @Test
    public void bannerShowAndRefresh() {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        View first = container.getChildAt(0);
        // A blank id must neither show the container nor replace the preloaded banner.
        BannerManager.getInstance().showAdAndRefresh("");
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertSame(first, container.getChildAt(0));

        // A valid id shows the container with exactly one child: a newly loaded banner in place of
        // the preloaded one.
        BannerManager.getInstance().showAdAndRefresh("YOUR_VIVO_BANNER_ID");
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));
    }

    @Test
    public void bannerHideAndLoadNext() {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        BannerManager.getInstance().showAdAndRefresh("YOUR_VIVO_BANNER_ID");
        idle();
        View shown = container.getChildAt(0);
        BannerManager.getInstance().hideAdAndLoadNext("YOUR_VIVO_BANNER_ID");
        // The shown banner is detached at once, before the looper runs, and the next one arrives
        // hidden after idle.
        assertNull(shown.getParent());
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertNotSame(shown, container.getChildAt(0));

        // With a blank id the load fails, the container stays hidden and BannerManager logs a
        // message that mentions blank.
        BannerManager.getInstance().hideAdAndLoadNext("");
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("BannerManager").stream().anyMatch(l -> l.msg.contains("blank")));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        // Start has already loaded the interstitial, so it can be shown without a loadAd call.
        assertTrue(scripts().contains("onInteractionLoaded"));
        InteractionManager.getInstance().showAd();
        AlertDialog ad = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        idle();
        assertEquals("onInteractionClosed", last(scripts()));

        // This is a separate instance with a blank id; init alone starts a load, and that load
        // fails.
        new InteractionManager().init(activity, "");
        idle();
        assertEquals("onInteractionError", last(scripts()));
    }

    @Test
    public void nativeInterstitialShowsAndCloses() throws InterruptedException {
        NativeInteractionManager.getInstance().loadAd("YOUR_VIVO_NATIVE_ID");
        idle();
        assertEquals("onInteractionLoaded", last(scripts()));
        NativeInteractionManager.getInstance().showAd(0);
        PopupWindow popup = latestPopup();
        View view = popup.getContentView();
        assertEquals("Native ad", text(view, R.id.apptitle));
        assertEquals("A placeholder native ad", text(view, R.id.appdesc));
        // This is the install label, chosen for app status 0; status 1 gives the open label
        // checked in nativeInterstitialBranches.
        assertEquals("点击安装", text(view, R.id.native_but));
        assertEquals(View.INVISIBLE, view.findViewById(R.id.native_close).getVisibility());
        View close = view.findViewById(R.id.right_close_button);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // right_close_button appears only after a delay, so this polls for up to 5 s (100 × 50 ms)
        // of real time and drains the main looper each round.
        for (int i = 0; i < 100 && close.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(((ImageView) view.findViewById(R.id.native_icon)).getDrawable());
        close.performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals("onInteractionClosed", last(scripts()));
    }

    @Test
    public void nativeInterstitialBranches() {
        NativeInteractionManager manager = new NativeInteractionManager();
        manager.init(activity, (FrameLayout) activity.getGLSurfaceView().getParent(), "");
        // With a blank id the load fails, and the script receives onInteractionError.
        manager.loadAd("");
        idle();
        assertEquals("onInteractionError", last(scripts()));

        // These responses go straight to the listener; an empty image list and then a null one
        // must each make showAd open nothing.
        manager.onADLoaded(Collections.singletonList(
                new NativeResponse(manager, "t", "d", Collections.emptyList(), null, 0)));
        manager.showAd(0);
        manager.onADLoaded(Collections.singletonList(new NativeResponse(manager, "t", "d", null, null, 0)));
        manager.showAd(0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        manager.onADLoaded(Collections.singletonList(new NativeResponse(manager, "t", "d",
                Collections.singletonList("drawable://" + android.R.drawable.ic_dialog_info), null, 1)));
        // With one image and app status 1, shown in close mode 1, native_close becomes visible and
        // the button shows the open label.
        manager.showAd(1);
        View view = latestPopup().getContentView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.native_close).getVisibility());
        assertEquals("立即打开", text(view, R.id.native_but));
        // The button is the registered click view, so clicking it reports onClick, which here also
        // closes the ad.
        view.findViewById(R.id.native_but).performClick();
        idle();
        assertEquals("onInteractionClosed", last(scripts()));
    }

    @Test
    public void rewardVideoForScript() {
        RewardVideoManagers reward = RewardVideoManagers.getInstance();
        reward.showAd();
        // Clears the start-up logs so scripts() holds only this test's calls.
        ShadowLog.clear();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        // The stub counts a closed video as finished, so the script receives finished before
        // closed.
        assertEquals(Arrays.asList("onRewardVideoFinished", "onRewardVideoClosed"), scripts());

        // No loadAd is called in between, yet after idle a second dialog opens; showAdWithCallback
        // below reports an error at the same point instead.
        reward.showAd();
        idle();
        AlertDialog video = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(video.isShowing());
        video.dismiss();
        idle();
        assertEquals(Arrays.asList("onRewardVideoFinished", "onRewardVideoClosed",
                "onRewardVideoFinished", "onRewardVideoClosed"), scripts());
    }

    @Test
    public void rewardVideoWithCallback() {
        List<String> events = new ArrayList<>();
        IRewardVideoCallback cb = new IRewardVideoCallback() {
            public void onAdClick(int type) {
                events.add("click");
            }

            public void onVideoPlayClose(int type) {
                events.add("close" + type);
            }

            public void onVideoPlayError(String msg) {
                events.add("error");
            }

            public void onVideoPlayStart() {
                events.add("start");
            }

            public void onLandingPageClose() {
                events.add("reward");
            }
        };
        RewardVideoManagers reward = RewardVideoManagers.getInstance();
        reward.showAdWithCallback(cb);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        idle();
        // Start arrives on show; on dismiss come onLandingPageClose and then onVideoPlayClose with
        // type 0, in that order.
        assertEquals(Arrays.asList("start", "reward", "close0"), events);

        events.clear();
        // Right after a close no ad is ready, so the callback gets an error at once, without any
        // looper run.
        reward.showAdWithCallback(cb);
        assertEquals(Collections.singletonList("error"), events);
        // A failed load reaches both the callback, which is still set, and the script, as
        // onRewardVideoError.
        reward.loadAd("");
        idle();
        assertEquals(Arrays.asList("error", "error"), events);
        assertEquals("onRewardVideoError", last(scripts()));
    }

    private static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Throws on an empty list, so a test that expects a script call fails if none was logged.
     */
    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
