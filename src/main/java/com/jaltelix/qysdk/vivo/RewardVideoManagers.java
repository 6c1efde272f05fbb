/*
 * Handles vivo rewarded video ads for the game, as a lazily created singleton that listens to both
 * ad and media events. loadAd remembers the last codeId and builds a fresh ad object each time.
 * onAdReady sets _loaded, then either plays at once, when showAd asked while nothing was ready, or
 * tells the script the video is loaded. There are two show paths: showAd reports only to the
 * G_NativeAdvMgr script, while showAdWithCallback also passes events to a Java
 * IRewardVideoCallback. _loaded is cleared on close and on completion.
 */
package com.jaltelix.qysdk.vivo;

import android.util.Log;

import com.jaltelix.qysdk.ad.IRewardVideoCallback;
import com.jaltelix.qysdk.ad.IRewardVideoManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoManagers implements IRewardVideoManager, UnifiedVivoRewardVideoAdListener, MediaListener {

    private final static String TAG = "RewardVideoManager";
    static private RewardVideoManagers m_instance;
    private UnifiedVivoRewardVideoAd mRewardVideoAd;
    /**
     * Remembered so showAd can reload with the same id when nothing is loaded.
     */
    private String lastCodeId;
    private Cocos2dxActivity m_activity;
    private IRewardVideoCallback rewardVideoAdListener;
    /**
     * Set by showAd when it had to start a load. onAdReady then plays the video instead of
     * reporting it as loaded.
     */
    private boolean loadAdNow = false;
    private boolean _loaded = false;
    public static RewardVideoManagers getInstance() {
        if (m_instance == null) {
            m_instance = new RewardVideoManagers();
        }
        return m_instance;
    }

    @Override
    public void init(Cocos2dxActivity activity, String codeId){
        m_activity = activity;
        loadAd(codeId);
    }

    @Override
    public void loadAd(String codeId) {
        lastCodeId = codeId;
        Log.e(TAG, "加载RewardVideo广告：" + codeId);

        AdParams.Builder builder = new AdParams.Builder(codeId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        mRewardVideoAd = new UnifiedVivoRewardVideoAd(m_activity, builder.build(), this);
        mRewardVideoAd.setMediaListener(this);
        mRewardVideoAd.loadAd();
    }

    @Override
    public void showAd() {
        Log.e(TAG, "播放视频广告." + _loaded);
        // Drops any Java callback left by showAdWithCallback, so a plain show reports only to the
        // script.
        rewardVideoAdListener = null;

        loadAdNow = false;
        // Example: with nothing loaded, loadAdNow becomes true and a load starts. When onAdReady
        // arrives it calls showAd again, which resets the flag and, because _loaded is now true,
        // plays the ad.
        if (_loaded) {
            mRewardVideoAd.showAd(m_activity);
        } else {
            loadAdNow = true;
            loadAd(lastCodeId);
        }
    }

    @Override
    public void showAdWithCallback(IRewardVideoCallback cb) {
        rewardVideoAdListener = cb;
        Log.e(TAG, "播放视频广告. isReady:" + _loaded + " listener:" + (rewardVideoAdListener!=null));

        if (_loaded) {
            mRewardVideoAd.showAd(m_activity);
        } else {
            // When nothing is ready, the callback gets onVideoPlayError at once and no load is
            // started.
            rewardVideoAdListener.onVideoPlayError("video not ready");
        }
    }

    @Override
    public void onAdClick() {
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick(0);
        }
        Log.e(TAG, "视频广告被点击");
    }

    @Override
    public void onAdClose() {
        // Marks the ad as used, so the next showAd starts a new load. Any Java callback is told
        // before the script.
        _loaded = false;
        Log.e(TAG, "视频广告被关闭");

        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onVideoPlayClose(0);
        }

        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onRewardVideoClosed();");
            }
        });
    }

    @Override
    public void onAdFailed(final VivoAdError vivoAdError) {
        Log.e(TAG, "视频加载错误，错误信息=" + vivoAdError.toString());

        // A failure is also reported to any Java callback still held from showAdWithCallback, with
        // the error's text, before the script hears of it.
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onVideoPlayError(vivoAdError.toString());
        }

        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onRewardVideoError();");
            }
        });
    }

    @Override
    public void onAdReady() {
        //接口返回加载成功
        Log.e(TAG, "请求视频广告成功.");
        _loaded = true;

        if (loadAdNow) {
            showAd();
        } else {
            m_activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onRewardVideoLoaded();");
                }
            });
        }
    }

    @Override
    public void onVideoStart(){
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onVideoPlayStart();
        }
        Log.e(TAG, "视频开始播放.");
    }

    @Override
    public void onVideoCompletion(){
        // Completion is where the reward is given: it clears _loaded, calls the callback's
        // onLandingPageClose and posts onRewardVideoFinished to the script.
        _loaded = false;
        if (rewardVideoAdListener != null) {
            rewardVideoAdListener.onLandingPageClose();
        }

        Log.e(TAG, "视频广告播放完成.");
        Log.e(TAG, "给用户发放奖励.");

        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onRewardVideoFinished();");
            }
        });
    }

    @Override
    public void onVideoPause(){

    }

    @Override
    public void onVideoPlay(){

    }

    @Override
    public void onAdShow(){

    }

    @Override
    public void onVideoError(VivoAdError vivoAdError){
    }
}
