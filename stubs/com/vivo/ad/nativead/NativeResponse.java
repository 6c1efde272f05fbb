// Stand-in for the phone maker's ad SDK: one native ad's material. registerView makes a click on the
// container or the button report onClick(this).
package com.vivo.ad.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.List;

public class NativeResponse {
    private final NativeAdListener listener;
    private final String title;
    private final String desc;
    private final List<String> imgUrl;
    private final String iconUrl;
    private final int appStatus;

    public NativeResponse(NativeAdListener listener, String title, String desc, List<String> imgUrl,
                          String iconUrl, int appStatus) {
        this.listener = listener;
        this.title = title;
        this.desc = desc;
        this.imgUrl = imgUrl;
        this.iconUrl = iconUrl;
        this.appStatus = appStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAPPStatus() {
        return appStatus;
    }

    /**
     * logoParams is ignored in this stub, unlike the vivo SDK, which uses it to place the ad logo.
     */
    public void registerView(VivoNativeAdContainer container, ViewGroup.LayoutParams logoParams, View clickView) {
        View.OnClickListener click = v -> listener.onClick(this);
        container.setOnClickListener(click);
        clickView.setOnClickListener(click);
    }
}
