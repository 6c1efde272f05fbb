/*
 * Reward video contract: init and load by position id, and show with or without an event callback.
 */
package com.jaltelix.qysdk.ad;

import org.cocos2dx.lib.Cocos2dxActivity;

public interface IRewardVideoManager {
    void init(Cocos2dxActivity activity, String codeId);

    void loadAd(String codeId);

    void showAd();

    void showAdWithCallback(IRewardVideoCallback cb);
}
