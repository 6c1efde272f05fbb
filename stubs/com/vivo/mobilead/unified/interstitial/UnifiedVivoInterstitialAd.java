// Stand-in for the phone maker's ad SDK: an interstitial. loadAd reports, on the main thread, ready or
// (with a blank position id) failed; showAd opens a plain dialog that stands for the ad.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final UnifiedVivoInterstitialAdListener listener;
    private final AdParams params;

    public UnifiedVivoInterstitialAd(Activity activity, UnifiedVivoInterstitialAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        VivoAdError.load(params.getPositionId(), listener::onAdFailed, listener::onAdReady);
    }

    public void showAd() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Interstitial ad")
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onAdShow();
    }
}
