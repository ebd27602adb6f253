/*
 * Listener for video ad playback events; a failed show carries an int code.
 */
package com.drateno.advert.adapter.kit;

public interface Yodo1VideoCallback {
    void onVideoShowFailed(int code);

    void onVideoShow();

    void onVideoClicked();

    void onVideoClosed();

    void onVideoFinish();
}
