/*
 * Native interstitial contract: init like the banner's, plus a show that takes a close-button
 * mode.
 */
package com.jaltelix.qysdk.ad;

import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public interface INativeInteractionManager {
    void init(Cocos2dxActivity activity, FrameLayout rootView, String codeId);

    void loadAd(String codeId);

    void showAd(int closeButtonMode);
}
