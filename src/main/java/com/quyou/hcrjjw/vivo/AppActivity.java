/*
 * Boots the game activity: once the engine has built its view, it starts the SDK holder and the
 * four ad managers, and sends back presses to the SDK's exit flow.
 */
package com.quyou.hcrjjw.vivo;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.jaltelix.qysdk.vivo.BannerManager;
import com.jaltelix.qysdk.vivo.InteractionManager;
import com.jaltelix.qysdk.vivo.NativeInteractionManager;
import com.jaltelix.qysdk.vivo.RewardVideoManagers;
import com.jaltelix.qysdk.vivo.SDKHolder;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Launcher: starts the SDKs and the ad managers on the engine's root FrameLayout; back asks the
 * game SDK to exit.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The GLSurfaceView's parent is the engine's root FrameLayout, which super.onCreate
        // builds, so this line must come after it; banner and native ads are attached here.
        FrameLayout rootView = (FrameLayout) getGLSurfaceView().getParent();
        SDKHolder.getInstance().init(this);
        BannerManager.getInstance().init(this, rootView, "YOUR_VIVO_BANNER_ID");
        InteractionManager.getInstance().init(this, "YOUR_VIVO_INTERSTITIAL_ID");
        NativeInteractionManager.getInstance().init(this, rootView, "YOUR_VIVO_NATIVE_ID");
        RewardVideoManagers.getInstance().init(this, "YOUR_VIVO_REWARD_VIDEO_ID");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the activity directly; it finishes only when
        // the player confirms the exit dialog.
        SDKHolder.getInstance().exit(this);
    }
}
