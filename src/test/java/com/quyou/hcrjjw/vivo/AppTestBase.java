/*
 * Shared Robolectric setup: clears the ad manager singletons, launches AppActivity, and drains the
 * main looper so posted SDK loads finish before each test runs.
 */
package com.quyou.hcrjjw.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaltelix.qysdk.vivo.BannerManager;
import com.jaltelix.qysdk.vivo.InteractionManager;
import com.jaltelix.qysdk.vivo.NativeInteractionManager;
import com.jaltelix.qysdk.vivo.RewardVideoManagers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the launcher activity with fresh ad managers, as the app does on a cold start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        for (Class<?> c : new Class<?>[]{BannerManager.class, InteractionManager.class,
                NativeInteractionManager.class, RewardVideoManagers.class}) {
            // Each manager keeps its singleton in a static m_instance field; nulling it lets the
            // activity's init start from new managers, so no ad state leaks between tests.
            Field instance = c.getDeclaredField("m_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // setup runs create, start and resume, so AppActivity.onCreate has started every manager.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The G_NativeAdvMgr calls the script has been told, in order. */
    protected static List<String> scripts() {
        // For example, the log line G_NativeAdvMgr.onInteractionLoaded(); becomes
        // onInteractionLoaded.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg.replace("G_NativeAdvMgr.", "").replace("();", ""))
                .collect(Collectors.toList());
    }
}
