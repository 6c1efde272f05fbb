/*
 * Initialises the vivo union and ad SDKs and handles the game's exit dialog, as a lazily created
 * singleton. init needs a Context whose application context is an Application, and exit needs an
 * Activity, because both paths cast to those types.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jaltelix.qysdk.ad.IADSDKHolder;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SDKHolder implements IADSDKHolder {
    static private SDKHolder m_instance;

    public static SDKHolder getInstance() {
        if (m_instance == null) {
            m_instance = new SDKHolder();
        }
        return m_instance;
    }

    private boolean m_bInited = false;

    @Override
    public void init(Context context){
        VivoUnionSDK.initSdk(context, "YOUR_VIVO_APP_ID", false);
        VivoAdManager.getInstance().init(
                (Application)context.getApplicationContext(),
                "YOUR_VIVO_MEDIA_ID"
        );
    }

    @Override
    public void exit(Context context){
        // Only a confirmed exit acts: it finishes the activity and ends the process with
        // System.exit(0). Cancelling does nothing.
        VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                try {
                    // 退出游戏，结束进程
                    ((Activity) context).finish();
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void jumpToGameCenter(){

    }
}
