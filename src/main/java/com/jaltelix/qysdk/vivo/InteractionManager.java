/*
 * Wraps a vivo interstitial ad for the Cocos2d-x game, as a lazily created singleton that is its
 * own listener. init stores the activity and starts a load. Loaded, failed and closed events are
 * passed to the JavaScript side by evaluating G_NativeAdvMgr callbacks on the GL thread, and the
 * script calls showAd once it knows an ad is ready.
 */
package com.jaltelix.qysdk.vivo;

import android.util.Log;

import com.jaltelix.qysdk.ad.IInteractionManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class InteractionManager implements IInteractionManager, UnifiedVivoInterstitialAdListener {

    private final static String TAG = "InteractionManager";
    static private InteractionManager m_instance;
    private Cocos2dxActivity m_activity;
    private UnifiedVivoInterstitialAd mInterstitialAd;

    public static InteractionManager getInstance() {
        if (m_instance == null) {
            m_instance = new InteractionManager();
        }
        return m_instance;
    }

    @Override
    public void onAdReady() {
        Log.d(TAG, "onAdReady");
        // The evalString call goes through runOnGLThread instead of running in this SDK callback
        // directly, so the script call happens on the Cocos2d-x GL thread.
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionLoaded();");
            }
        });
    }

    @Override
    public void onAdFailed(VivoAdError error) {
        m_activity.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionError();"));
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose");
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionClosed();");
            }
        });
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void init(Cocos2dxActivity activity, String codeId){
        m_activity = activity;
        loadAd(codeId);
    }

    @Override
    public void loadAd(String codeId) {
        // 初始化自定义广告类实例
        if (mInterstitialAd == null) {
            AdParams.Builder builder = new AdParams.Builder(codeId);
            mInterstitialAd = new UnifiedVivoInterstitialAd(m_activity, this, builder.build());
        }

        mInterstitialAd.loadAd();
    }

    @Override
    public void showAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        }
    }
}
