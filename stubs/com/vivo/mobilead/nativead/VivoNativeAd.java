// Stand-in for the phone maker's ad SDK: a native ad. loadAd hands, on the main thread, one response
// whose image and icon are framework drawables (no network), or, with a blank position id, no ad.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdError.load(params.getPositionId(), listener::onNoAD, () -> listener.onADLoaded(
                Collections.singletonList(new NativeResponse(listener, "Native ad", "A placeholder native ad",
                        Collections.singletonList("drawable://" + android.R.drawable.ic_dialog_info),
                        "drawable://" + android.R.drawable.star_big_on, 0))));
    }
}
