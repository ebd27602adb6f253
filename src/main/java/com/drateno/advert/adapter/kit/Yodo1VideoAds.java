/*
 * Downloads one promotional video into the app cache and launches a player activity for it.
 * loadYodo1Video picks a portrait or landscape MP4 from the current orientation and downloads it
 * on a new thread. The listener callbacks update two static flags: isDownloading stops a second
 * download from starting while one is running, and isVideoLoaded is what isReady reports.
 * showVideoAds starts Yodo1VPActivity and passes the current orientation. The playback listener
 * lives in a public static field, so any class can read it.
 */
package com.drateno.advert.adapter.kit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.drateno.nohttp.Headers;
import com.drateno.nohttp.RequestMethod;
import com.drateno.nohttp.download.DownloadRequest;
import com.drateno.nohttp.download.SimpleDownloadListener;
import com.drateno.nohttp.download.SyncDownloadExecutor;
import com.drateno.sdk.kit.YLog;

public class Yodo1VideoAds {
    /**
     * Single shared listener; setting it again replaces the previous one.
     */
    public static Yodo1VideoCallback yodo1VideoCallback;
    /**
     * Set only in onFinish and never cleared in this class, so after one completed download
     * loadYodo1Video returns early on every later call.
     */
    private static boolean isVideoLoaded = false;
    /**
     * Cleared on cancel or error so a later loadYodo1Video call can start again; onFinish leaves
     * it set, but the isVideoLoaded check runs first after that.
     */
    private static boolean isDownloading = false;
    private static final String TAG = "[Yodo1VideoAds] ";

    public static void setYodo1VideoCallback(Yodo1VideoCallback yodo1VideoCallback) {
        Yodo1VideoAds.yodo1VideoCallback = yodo1VideoCallback;
    }

    public static void showVideoAds(Activity activity) {

        Intent intent = new Intent(activity, Yodo1VPActivity.class);
        // Passes the int constant from Configuration, such as ORIENTATION_PORTRAIT or
        // ORIENTATION_LANDSCAPE.
        intent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
        activity.startActivity(intent);
    }

    public static boolean isReady() {

        return isVideoLoaded;
    }

    public static void loadYodo1Video(final Context context) {

        if (isVideoLoaded) {
            YLog.d("Yodo1VideoAd " + " 本地已有缓存的广告，忽略本次下载");
            return;
        }
        if (!isDownloading) {
            isDownloading = true;
            // The download runs synchronously, so it gets its own thread; Android rejects network
            // calls on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file always lands at cacheDir/local_video.mp4, so each download
                    // overwrites the same path.
                    syncDownloadExecutor(new DownloadRequest(getVideoUrl(context), RequestMethod.GET, context.getCacheDir().getAbsolutePath(), "local_video.mp4", true, true));
                }
            }).start();
        }
    }

    private static void syncDownloadExecutor(DownloadRequest request) {

        try {
            // Runs on the worker thread from loadYodo1Video; the 0 is the what id passed back to
            // each listener callback.
            SyncDownloadExecutor.INSTANCE.execute(0, request, new SimpleDownloadListener() {
                @Override
                public void onProgress(int what, int progress, long fileCount, long speed) {
                }

                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                }

                @Override
                public void onCancel(int what) {
                    super.onCancel(what);
                    isDownloading = false;
                }

                @Override
                public void onFinish(int what, String filePath) {
                    YLog.d("Yodo1VideoAd " + " 下载完成 ： " + filePath + "   完成时间 ： " + System.currentTimeMillis());
                    isVideoLoaded = true;
                }

                @Override
                public void onDownloadError(int what, Exception exception) {
                    super.onDownloadError(what, exception);
                    isDownloading = false;
                }
            });
        } catch (Exception e) {
            YLog.d(TAG + e.getMessage());
        }
    }

    private static String getVideoUrl(Context context) {
        // Portrait orientation picks the portrait file; any other value, including undefined,
        // picks the landscape file.
        return "https://media.example/" + (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "media/ad-test-resource/ad-video-portrait.mp4" : "media/ad-test-resource/ad-video-landscape.mp4");
    }

}
