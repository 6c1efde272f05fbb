// Stand-in for the phone maker's ad SDK: a failed load. A blank position id is the one reason a
// stand-in load fails.
package com.vivo.mobilead.unified.base;

import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;

import java.util.function.Consumer;

public class VivoAdError extends AdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }

    /** The stand-ins' load: on the main thread, fails when the position id is blank, else is ready. */
    public static void load(String positionId, Consumer<VivoAdError> onFailed, Runnable onReady) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (positionId == null || positionId.trim().isEmpty()) {
                onFailed.accept(new VivoAdError(402, "position id is blank"));
            } else {
                onReady.run();
            }
        });
    }
}
