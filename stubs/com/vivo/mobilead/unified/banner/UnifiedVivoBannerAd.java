// Stand-in for the phone maker's ad SDK: a banner. loadAd hands, on the main thread, a placeholder
// view (one solid colour and a word), or fails when the position id is blank; destroy detaches it.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private TextView view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError.load(params.getPositionId(), listener::onAdFailed, () -> {
            view = new TextView(activity);
            view.setText("Banner ad");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(255, 140, 0));
            view.setGravity(Gravity.CENTER);
            view.setHeight(150);
            listener.onAdReady(view);
        });
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
