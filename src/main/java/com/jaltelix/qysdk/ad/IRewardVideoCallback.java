/*
 * Playback events a reward video reports to the caller of showAdWithCallback.
 */
package com.jaltelix.qysdk.ad;

public interface IRewardVideoCallback {
    void onAdClick(int type);

    void onVideoPlayClose(int type);

    void onVideoPlayError(String msg);

    void onVideoPlayStart();

    void onLandingPageClose();
}
