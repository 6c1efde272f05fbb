// Stand-in for the phone maker's ad SDK: a failed load. A blank position id is the one reason a
// stand-in load fails.
package com.vivo.mobilead.unified.base;

import com.vivo.ad.model.AdError;

public class VivoAdError extends AdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }

    /** The error a load with this position id ends in, or null when it succeeds. */
    public static VivoAdError forPosition(String positionId) {
        return positionId == null || positionId.trim().isEmpty()
                ? new VivoAdError(402, "position id is blank") : null;
    }
}
