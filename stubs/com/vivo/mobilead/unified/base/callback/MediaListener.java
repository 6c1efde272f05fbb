// Stand-in for the phone maker's ad SDK: a reward video's playback events.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();

    void onVideoCompletion();

    void onVideoPause();

    void onVideoPlay();

    void onVideoError(VivoAdError error);
}
