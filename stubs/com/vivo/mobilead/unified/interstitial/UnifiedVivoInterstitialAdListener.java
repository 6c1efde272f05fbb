// Stand-in for the phone maker's ad SDK: an interstitial's events.
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoInterstitialAdListener {
    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdClose();

    void onAdShow();

    void onAdClick();
}
