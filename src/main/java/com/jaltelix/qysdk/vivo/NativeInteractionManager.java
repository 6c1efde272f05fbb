/*
 * Loads a vivo native ad and draws it as a custom interstitial in a PopupWindow over the game, as
 * a singleton that is its own NativeAdListener. init stores the activity and root view and sets up
 * the image loader that showImage uses. loadAd creates the VivoNativeAd once and requests ads.
 * onADLoaded keeps the first response and tells the script an ad is loaded. showAd then inflates
 * one of five layouts at random, centres it in a popup and fills it through setAdData. Load
 * failure, clicks and the close button are reported to G_NativeAdvMgr on the GL thread.
 */
package com.jaltelix.qysdk.vivo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.androidquery.AQuery;
import com.jaltelix.qysdk.ad.INativeInteractionManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quyou.hcrjjw.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeInteractionManager implements INativeInteractionManager, NativeAdListener {

    private final static String TAG = "NativeInteraction";
    @SuppressLint("StaticFieldLeak")
    static private NativeInteractionManager m_instance;
    private Cocos2dxActivity m_activity;
    private AQuery mAQuery;
    private VivoNativeAd mNativeAd;
    private NativeResponse mNativeResponse;
    private FrameLayout mRootView;
    /**
     * Candidate popup layouts. Each must contain every view id that showAd and setAdData look up,
     * such as native_close, right_close_button, apptitle and native_ad_container.
     */
    private static int[] layout = {
            R.layout.native_new_interstitial_layout,
            R.layout.native_new_interstitial_layout1,
            R.layout.native_new_interstitial_layout2,
            R.layout.native_new_interstitial_layout3,
            R.layout.native_new_interstitial_layout4,
    };

    public static NativeInteractionManager getInstance() {
        if (m_instance == null) {
            m_instance = new NativeInteractionManager();
        }
        return m_instance;
    }

    @Override
    public void init(Cocos2dxActivity activity, FrameLayout rootView, String codeId) {
        m_activity = activity;
        mRootView = rootView;
        // 个人素材加载图片方式
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(m_activity));
    }

    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "加载插屏广告");
        // Built once from the first codeId; later calls only request again with the same
        // parameters.
        if (mNativeAd == null) {
            NativeAdParams.Builder adParamsBuilder = new NativeAdParams.Builder(codeId);

            mNativeAd = new VivoNativeAd(m_activity, adParamsBuilder.build(), this);
        }
        mNativeAd.loadAd();
    }

    @Override
    public void showAd(int closeButtonMode) {
        Log.e(TAG, "展示插屏广告");
        // 使用mNativeResponse做素材加载，展示控件
        if (mNativeResponse != null && mNativeResponse.getImgUrl() != null && !mNativeResponse.getImgUrl().isEmpty()) {
            LayoutInflater inflater = (LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Math.random() returns a value in [0,1), so the index falls in 0..length-1. With five
            // layouts, 0.93 * 5 = 4.65 truncates to 4, which picks the last layout.
            View layout_view = inflater.inflate(layout[(int) (Math.random() * layout.length)], null, false);
            mAQuery = new AQuery(layout_view);
            // The final true makes the popup focusable, and it is centred on the root view with no
            // offset.
            final PopupWindow pw = new PopupWindow(layout_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            pw.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
            setAdData(mNativeResponse, layout_view, pw);
            Log.e(TAG, closeButtonMode + "showAd");
            // Mode 0 hides the native_close view; any other value leaves it as the layout defines
            // it.
            if (closeButtonMode == 0) {
                layout_view.findViewById(R.id.native_close).setVisibility(View.INVISIBLE);
            }
            // 右上角关闭按钮先隐藏，2000ms后再显示
            layout_view.findViewById(R.id.right_close_button).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills the popup from one response. Images go through the image loader, and title and
     * description fall back to empty text. The button label depends on getAPPStatus: 0 gets the
     * install text and any other value gets the open text. It also schedules the close button to
     * appear after 2000 ms, wires that button to dismiss the popup and notify the script, and
     * registers the container with the SDK for click handling.
     */
    private void setAdData(NativeResponse data, final View view, final PopupWindow pw) {
        //文案和各类ICON可以自行拓展，建议采用AQUERY
        if (data.getImgUrl() != null && data.getImgUrl().size() > 0) {
            showImage(data.getImgUrl().get(0), view.findViewById(R.id.native_icon));
        }
        if (data.getIconUrl() != null) {
            showImage(data.getIconUrl(), view.findViewById(R.id.native_ad));
        }
        //虽然所有字段均标注为可用字段，但系统并不保证每个字段均返回，因此使用过程中请注意返回值做好判断与保护，避免因为每次字段的差异导致的crash。
        mAQuery.id(R.id.apptitle).text(data.getTitle() != null ? data.getTitle() : "");
        mAQuery.id(R.id.appdesc).text(data.getDesc() != null ? data.getDesc() : "");
        mAQuery.id(R.id.native_but).text(data.getAPPStatus() == 0 ? "点击安装" : "立即打开");
        // Each call creates a new Timer, cancelled once its task has run. The task runs on the
        // timer's thread, so the view change is posted to the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.findViewById(R.id.right_close_button).setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 2000);
        // Closing dismisses this popup instance and posts onInteractionClosed to the script on the
        // GL thread.
        mAQuery.id(R.id.right_close_button).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pw.dismiss();
                m_activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionClosed();");
                    }
                });
            }
        });
        //此处的view作为可触发跳转和下载区域，容器下所有控件被点击都会有上述效果
        data.registerView(view.findViewById(R.id.native_ad_container), null, view.findViewById(R.id.native_but));
    }

    /**
     * Depends on ImageLoader having been initialised in init; the image loads into the view
     * asynchronously.
     */
    private void showImage(String url, final ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        // Keeps only the first response of a non-empty list and replaces any earlier one. A null
        // or empty list triggers no script callback.
        if (list != null && list.size() > 0) {
            mNativeResponse = list.get(0);
            Log.e(TAG, "插屏广告加载成功");
            m_activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionLoaded();");
                }
            });
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.e(TAG, "插屏广告加载失败" + error.toString());
        m_activity.runOnGLThread(()-> Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionError();"));
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        Log.e(TAG, "插屏广告点击");
        // A click is reported to the script as onInteractionClosed, the same callback the close
        // button sends.
        m_activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("G_NativeAdvMgr.onInteractionClosed();");
            }
        });
    }
}
