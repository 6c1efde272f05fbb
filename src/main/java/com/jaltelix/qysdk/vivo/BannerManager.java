/*
 * Shows a vivo banner ad in a container that is inflated over the Cocos2d-x game view, as a lazily
 * created singleton that is also its own load listener. init adds the layout to the root view,
 * gives the GL surface a translucent format and starts the first load. Each loadAd destroys the
 * previous banner and builds a new one. The mIsBannerOnShow flag controls visibility:
 * showAdAndRefresh sets it, onAdReady puts the new ad view in the container and reveals it only
 * when the flag is set, and hideAdAndLoadNext clears it, hides the container and preloads the next
 * ad.
 */
package com.jaltelix.qysdk.vivo;

import android.graphics.PixelFormat;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jaltelix.qysdk.ad.IBannerManager;
import com.quyou.hcrjjw.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BannerManager implements IBannerManager, UnifiedVivoBannerAdListener {

    private final static String TAG = "BannerManager";
    static private BannerManager m_instance;
    private Cocos2dxActivity m_activity;
    private RelativeLayout m_bannerContainer = null;
    private UnifiedVivoBannerAd m_bannerAd;
    /**
     * True while the game wants the banner visible. onAdReady reads it, and that callback may
     * arrive after the show request, to decide whether a freshly loaded ad is revealed.
     */
    private Boolean mIsBannerOnShow = false;

    public static BannerManager getInstance() {
        if (m_instance == null) {
            m_instance = new BannerManager();
        }
        return m_instance;
    }

    @Override
    public void init(Cocos2dxActivity activity, FrameLayout rootView, String codeId){
        this.m_activity = activity;

        // inflate banner activity
        View _view = LayoutInflater.from(m_activity).inflate(R.layout.activity_banner, null);
        rootView.addView(_view);

        // The container is looked up on the activity, so the inflated layout must already be
        // attached to rootView; that is why addView runs first.
        m_bannerContainer = m_activity.findViewById(R.id.banner_container);
        mIsBannerOnShow = false;

        m_activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        // 加载广告
        loadAd(codeId);
    }

    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "加载Banner广告：" + codeId);
        // Destroying the old banner first leaves only one live banner object; every call builds a
        // fresh UnifiedVivoBannerAd with a 15-second refresh interval.
        if (m_bannerAd != null) {
            m_bannerAd.destroy();
        }

        AdParams.Builder builder = new AdParams.Builder(codeId);
        // 广告刷新间隔
        builder.setRefreshIntervalSeconds(15);
        AdParams adParams = builder.build();

        m_bannerAd = new UnifiedVivoBannerAd(m_activity, adParams, this);
        m_bannerAd.loadAd();
    }

    @Override
    public void showAdAndRefresh(String codeId) {
        Log.e(TAG, "刷新Banner广告：" + codeId);
        // Does nothing until init has created a banner. An empty codeId only sets the flag and
        // keeps the current ad, while any other id starts a new load. The container is not made
        // visible here; onAdReady does that once a load finishes.
        if (m_bannerAd != null) {
            mIsBannerOnShow = true;
            // 切换广告
            if (!"".equals(codeId)) {
                loadAd(codeId);
            }
        }
    }

    @Override
    public void hideAdAndLoadNext(final String codeId) {
        if (m_bannerContainer != null) {
            // Runs on the UI thread because it changes view visibility. The flag is cleared before
            // the next load, so onAdReady for that load keeps the container hidden.
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "隐藏Banner广告");
                    mIsBannerOnShow = false;
                    m_bannerContainer.setVisibility(View.GONE);
                    loadAd(codeId);
                }
            });
        }
    }

    @Override
    public void onAdReady(@NonNull View adView) {
        Log.e(TAG, "广告Banner加载完成");
        // 处理广告视图并展示
        m_bannerContainer.removeAllViews();
        m_bannerContainer.addView(adView);

        if (mIsBannerOnShow) {
            m_bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "Banner被点击");
    }

    @Override
    public void onAdClose() {
        Log.e(TAG, "广告Banner被关闭");
    }

    @Override
    public void onAdFailed(@NonNull VivoAdError vivoAdError) {
        Log.d(TAG, "广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "广告Banner展示成功");
    }
}
