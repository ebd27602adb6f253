/*
 * Adapts the Appnext ad SDK to the AdapterAdvertBase contract for three formats: banner,
 * interstitial and rewarded video. initSdk starts Appnext and passes on the privacy consent. Each
 * per-format init method reads a placement id from online config, builds the Appnext ad object,
 * registers listeners and reports through the initialize callback. Show and reload methods store
 * the caller's callback in the base class, and the SDK listeners later read those stored callbacks
 * to forward events. Loaded flags also live in the base class: a load event sets them, and an
 * error or a show clears them. The init methods must run before the matching show or reload,
 * because show and reload do nothing while the ad object is missing.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerAdRequest;
import com.appnext.banners.BannerListener;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.base.Appnext;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;
import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.banner.Yodo1BannerAlign;
import com.drateno.advert.onlineconfig.Yodo1OnlineConfigAgent;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1Privacy;

public class AdvertAdapterappnext extends AdapterAdvertBase {

    private static final String TAG = "[AdvertAdapterappnext] ";
    private static final String CHANNEL_CODE = "Appnext";
    private static final String KEY_PLACEMENTID_INTERSTITIAL = "ad_appnext_placementid_interstitial";
    private static final String KEY_PLACEMENTID_VIDEO = "ad_appnext_placementid_video";
    private static final String KEY_PLACEMENTID_BANNER = "ad_appnext_placementid_banner";
    /**
     * Banner position passed to Yodo1BannerAlign. setBannerAlign replaces it, and the new value
     * takes effect only at the next showBanner, which is the only reader.
     */
    private int align = 34;

    /**
     * Created and loaded in initBannerAd and destroyed in onDestroy. The interstitial and video
     * objects below have no matching teardown in this class.
     */
    private BannerView bannerAdView;
    private Interstitial interstitialAd;
    private RewardedVideo videoAd;

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onCreateApplication(Application application) {
    }

    @Override
    public void onDestroy(Activity activity) {
        if (bannerAdView != null) bannerAdView.destroy();
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public String getAdvertCode() {
        return CHANNEL_CODE;
    }

    /**
     * Returns the same fixed string as getSdkVersion, so the two literals have to be changed
     * together.
     */
    @Override
    public String getSDKVesion() {
        return "2.5.6.472";
    }

    /**
     * The method of obtaining SDK version
     *
     * @return
     */
    @Override
    public String getSdkVersion() {
        return "2.5.6.472";
    }

    /**
     * 初始化广告SDK
     *
     * @param activity
     * @param callback
     */
    @Override
    public void initSdk(Activity activity, Yodo1AdInitializeCallback callback) {
        // A null callback returns before Appnext.init, so the SDK is not started and the
        // initialized flag stays false.
        if (callback == null) {
            return;
        }

        Appnext.init(activity);
        // Consent is pushed straight after init, before this adapter makes any ad request.
        updatePrivacyConsent();

        // The adapter is marked initialized and success is reported in the same call, without
        // waiting for any result from the SDK.
        setInitialized(true);
        callback.onInitializeSuccess(getAdvertCode());

    }

    /**
     * 初始化横幅广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void initBannerAd(Activity activity, Yodo1AdInitializeCallback callback) {
        String bannerPlacementId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, CHANNEL_CODE, KEY_PLACEMENTID_BANNER);
        // TextUtils.isEmpty rejects both a null and an empty placement id. Either case reports
        // initialize failure code 5, which the interstitial and video paths use as well.
        if (TextUtils.isEmpty(bannerPlacementId)) {
            YLog.d(TAG + "Initialize banner ad failure, bannerPlacementId is null");
            callback.onInitializeFailed(5, 0, "bannerPlacementId is null", getAdvertCode());
            return;
        }

        // Loading starts here, not in showBanner. bannerAdListener sets the banner loaded flag
        // when the load finishes, and showBanner checks that flag. The banner is marked
        // initialized before that result arrives.
        bannerAdView = new BannerView(activity);
        bannerAdView.setPlacementId(bannerPlacementId);
        bannerAdView.setBannerSize(BannerSize.BANNER);
        bannerAdView.setBannerListener(bannerAdListener);
        bannerAdView.loadAd(new BannerAdRequest());

        setBannerInitialized(true);
        YLog.d(TAG + "Initialize banner ad successful, bannerPlacementId: " + bannerPlacementId);
        callback.onInitializeSuccess(getAdvertCode());
    }

    /**
     * 初始化插页广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void initInterstitialAd(Activity activity, Yodo1AdInitializeCallback callback) {
        if (callback == null) {
            return;
        }
        String interstitialPlacementId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, CHANNEL_CODE, KEY_PLACEMENTID_INTERSTITIAL);
        if (TextUtils.isEmpty(interstitialPlacementId)) {
            YLog.d(TAG + "Initialize interstitial ad failure, interstitialPlacementId is null");
            callback.onInitializeFailed(5, 0, "interstitialPlacementId is null", getAdvertCode());
            return;
        }

        interstitialAd = new Interstitial(activity, interstitialPlacementId);
        setInterstitialListener();

        setInterInitialized(true);
        YLog.d(TAG + "Initialize interstitial ad successful, interstitialPlacementId: " + interstitialPlacementId);
        callback.onInitializeSuccess(getAdvertCode());
    }

    /**
     * 初始化激励广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void initVideoAd(Activity activity, Yodo1AdInitializeCallback callback) {
        if (callback == null) {
            return;
        }

        String videoPlacementId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, CHANNEL_CODE, KEY_PLACEMENTID_VIDEO);
        if (TextUtils.isEmpty(videoPlacementId)) {
            YLog.d(TAG + "Initialize rewarded video ad failure, videoPlacementId is null");
            callback.onInitializeFailed(5, 0, "videoPlacementId is null", getAdvertCode());
            return;
        }

        videoAd = new RewardedVideo(activity, videoPlacementId);
        setRewardVideoListener();

        setVideoInitialized(true);
        YLog.d(TAG + "Initialize rewarded video ad successful, videoPlacementId: " + videoPlacementId);
        callback.onInitializeSuccess(getAdvertCode());
    }

    /**
     * 显示横幅广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void showBanner(Activity activity, Yodo1AdCallback callback) {

        // The callback is stored first so that bannerAdListener can forward later impressions (4)
        // and clicks (2) to it.
        setBannerCallback(callback);

        YLog.d(TAG + "Showing banner ad...");

        updatePrivacyConsent();

        // Shows only a banner that has already loaded. Otherwise nothing is attached and the
        // callback gets no event. When it does show, code 4 is sent here, and adImpression later
        // sends 4 again through the stored callback.
        if (hasLoadBanner()) {
            Yodo1BannerAlign.setYodo1BannerLayoutForSize(activity, bannerAdView, align);
            callback.onEvent(4, getAdvertCode());
        }
    }

    @Override
    public void hideBanner(Activity activity) {

        YLog.d(TAG + "Hide banner ad...");

        // Only detaches the view from the layout. The view and its loaded flag remain, so a later
        // showBanner can attach it again without reloading.
        if (bannerAdView != null) Yodo1BannerAlign.removeYodo1BannerLayout(activity, bannerAdView);
    }

    @Override
    public boolean hasLoadBanner() {
        return isBannerLoaded();
    }

    @Override
    public void setBannerAlign(Activity activity, int align) {
        this.align = align;
        YLog.d(TAG + "setBannerAlign, align:" + align);
    }

    /**
     * 展示插页广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void showIntersititalAdvert(Activity activity, Yodo1AdCallback callback) {
        setInterstitialCallback(callback);
        YLog.d(TAG + "Showing interstitial ad...");
        // This checks the SDK's own isAdLoaded, not the base flag. The flag is cleared right after
        // showAd, so interstitialAdvertIsLoaded returns false until a reload brings another
        // adLoaded event.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.showAd();
            setInterLoaded(false);
        }
    }

    /**
     * 加载插页广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void reloadInterstitialAdvert(Activity activity, Yodo1ReloadCallback callback) {
        setReloadInterCallback(callback);

        YLog.d(TAG + "Loading interstitial ad...");
        // The result comes back asynchronously through the adLoaded or adError listeners, which
        // call the stored reload callback. If interstitialAd was never created, that callback is
        // never called.
        if (interstitialAd != null) interstitialAd.loadAd();
    }

    /**
     * 是否已加载完成插页广告
     *
     * @return true：插页广告已加载，false：插页广告未加载
     */
    @Override
    public boolean interstitialAdvertIsLoaded(Activity activity) {
        return isInterLoaded();
    }

    /**
     * 展示激励广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void showVideoAdvert(Activity activity, Yodo1AdCallback callback) {

        setVideoCallback(callback);

        YLog.d(TAG + "Showing rewarded video ad...");

        // Same gating as the interstitial path. After showAd, videoAdvertIsLoaded returns false
        // until reloadVideoAdvert produces a new adLoaded event.
        if (videoAd != null && videoAd.isAdLoaded()) {
            videoAd.showAd();
            setVideoLoaded(false);
        }
    }

    /**
     * 加载激励广告
     *
     * @param activity
     * @param callback
     */
    @Override
    public void reloadVideoAdvert(Activity activity, Yodo1ReloadCallback callback) {
        setReloadVideoCallback(callback);

        YLog.d(TAG + "Loading rewarded video ad...");

        // Unlike the interstitial reload, the video reload refreshes consent before each load
        // request.
        updatePrivacyConsent();

        if (videoAd != null) videoAd.loadAd();
    }

    /**
     * 是否已加载完成激励广告
     *
     * @return true：激励广告已加载，false：激励广告未加载
     */
    @Override
    public boolean videoAdvertIsLoaded(Activity activity) {
        return isVideoLoaded();
    }

    /**
     * A field initializer, so the listener exists before initBannerAd attaches it to the view. It
     * reports impressions and clicks but not load results, because banner loading has no reload
     * callback.
     */
    private final BannerListener bannerAdListener = new BannerListener() {

        @Override
        public void adImpression() {
            YLog.d(TAG + "BannerAd adImpression");
            if (getBannerCallback() != null)
                getBannerCallback().onEvent(4, getAdvertCode());
        }

        @Override
        public void onError(AppnextError error) {
            YLog.d(TAG + "BannerAd onError, reason: " + error.getErrorMessage());
            // An error clears the loaded flag, so showBanner skips the banner until onAdLoaded
            // fires again.
            setBannerLoaded(false);
        }

        @Override
        public void onAdLoaded(String bannerID, AppnextAdCreativeType adCreativeType) {
            YLog.d(TAG + "BannerAd onAdLoaded");
            setBannerLoaded(true);
        }

        @Override
        public void onAdClicked() {
            YLog.d(TAG + "BannerAd onAdClicked");
            if (getBannerCallback() != null)
                getBannerCallback().onEvent(2, getAdvertCode());
        }
    };

    /**
     * Must run after interstitialAd is assigned, because it dereferences it. It maps Appnext
     * callbacks onto the integer codes used across the adapter: opened 4, clicked 2, closed 0, and
     * a load error becomes reload failure 6.
     */
    private void setInterstitialListener() {

        interstitialAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                YLog.d(TAG + "InterstitialAd adLoaded");
                // The flag is set before the reload callback runs, so a caller that checks
                // interstitialAdvertIsLoaded inside onReloadSuccess already sees true.
                setInterLoaded(true);
                if (getReloadInterCallback() != null)
                    getReloadInterCallback().onReloadSuccess(getAdvertCode());
            }
        });

        interstitialAd.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                YLog.d(TAG + "InterstitialAd adOpened");
                if (getInterstitialCallback() != null)
                    getInterstitialCallback().onEvent(4, getAdvertCode());
            }
        });

        interstitialAd.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                YLog.d(TAG + "InterstitialAd adClicked");
                if (getInterstitialCallback() != null)
                    getInterstitialCallback().onEvent(2, getAdvertCode());
            }
        });

        interstitialAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                YLog.d(TAG + "InterstitialAd onAdClosed");
                if (getInterstitialCallback() != null)
                    getInterstitialCallback().onEvent(0, getAdvertCode());
            }
        });

        interstitialAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                YLog.d(TAG + "InterstitialAd adError, reason: " + s);
                // Any error the SDK reports goes to the reload callback, not the interstitial show
                // callback, and it clears the loaded flag. The reason string s is passed through
                // as the failure message.
                setInterLoaded(false);
                if (getReloadInterCallback() != null)
                    getReloadInterCallback().onReloadFailed(6, 0, s, getAdvertCode());
            }
        });
    }

    /**
     * Must run after videoAd is assigned. It uses the same event mapping as the interstitial
     * listeners, plus videoEnded.
     */
    private void setRewardVideoListener() {

        videoAd.setOnAdLoadedCallback(new OnAdLoaded() {
            @Override
            public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
                YLog.d(TAG + "VideoAd adLoaded");
                setVideoLoaded(true);
                if (getReloadVideoCallback() != null)
                    getReloadVideoCallback().onReloadSuccess(getAdvertCode());
            }
        });

        videoAd.setOnAdOpenedCallback(new OnAdOpened() {
            @Override
            public void adOpened() {
                YLog.d(TAG + "VideoAd adOpened");
                if (getVideoCallback() != null)
                    getVideoCallback().onEvent(4, getAdvertCode());
            }
        });

        videoAd.setOnAdClickedCallback(new OnAdClicked() {
            @Override
            public void adClicked() {
                YLog.d(TAG + "VideoAd adClicked");
                if (getVideoCallback() != null)
                    getVideoCallback().onEvent(2, getAdvertCode());
            }
        });

        videoAd.setOnAdClosedCallback(new OnAdClosed() {
            @Override
            public void onAdClosed() {
                YLog.d(TAG + "VideoAd onAdClosed");
                if (getVideoCallback() != null)
                    getVideoCallback().onEvent(0, getAdvertCode());
            }
        });

        videoAd.setOnAdErrorCallback(new OnAdError() {
            @Override
            public void adError(String s) {
                YLog.d(TAG + "VideoAd adError, error: " + s);
                setVideoLoaded(false);
                if (getReloadVideoCallback() != null)
                    getReloadVideoCallback().onReloadFailed(6, 0, s, getAdvertCode());
            }
        });

        // Completion code 5 is sent only for rewarded video. The interstitial listeners have no
        // equivalent, and closing the video still sends 0 separately.
        videoAd.setOnVideoEndedCallback(new OnVideoEnded() {
            @Override
            public void videoEnded() {
                YLog.d(TAG + "VideoAd videoEnded");
                if (getVideoCallback() != null)
                    getVideoCallback().onEvent(5, getAdvertCode());
            }
        });
    }

    /**
     * Reads the privacy object from the base class and forwards only the consent flag to Appnext
     * as a string parameter. For example, consent true becomes setParam("consent", "true"). When
     * getPrivacy returns null, no consent parameter is set and only a log line is written.
     */
    private void updatePrivacyConsent() {
        // The empty initial value is always overwritten by one of the two branches before it is
        // logged.
        String consentLog = "";
        Yodo1Privacy privacy = getPrivacy();
        if (null != privacy) {
            Appnext.setParam("consent", String.valueOf(privacy.isHasUserConsent()));
            consentLog = privacy.isHasUserConsent() ? TAG + "(GDPR) The user has consented" : TAG + "(GDPR) The user has not consented";
        } else {
            consentLog = TAG + "Privacy Settings was not obtained";
        }
        YLog.d(consentLog);
    }

}
