/*
 * Game SDK holder contract: init and exit each take a context.
 */
package com.jaltelix.qysdk.ad;

import android.content.Context;

public interface IADSDKHolder {
    void init(Context context);

    void exit(Context context);

    void jumpToGameCenter();
}
