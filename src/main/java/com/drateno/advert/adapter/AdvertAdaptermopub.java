/*
 * Adapts the MoPub SDK to the shared advert base class, covering banner, interstitial and rewarded
 * video ads under the channel code "Mopub". Ad unit ids come from the online config agent, keyed
 * by ad type, channel code and the three key constants. initSdk runs the asynchronous SDK
 * initialization, the init*Ad methods build or register each format, and the reload methods
 * request ads. The MoPub listeners then set the base class's loaded flags and forward results to
 * the stored reload and event callbacks. The show methods check readiness, present the ad and
 * clear the flag so each shown ad needs a fresh load.
 */
package com.drateno.advert.adapter;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.mopub.mobileads.MoPubView;
import com.drateno.advert.AdapterAdvertBase;
import com.drateno.advert.Yodo1AdCallback;
import com.drateno.advert.Yodo1AdInitializeCallback;
import com.drateno.advert.Yodo1ReloadCallback;
import com.drateno.advert.banner.Yodo1BannerAlign;
import com.drateno.advert.onlineconfig.Yodo1OnlineConfigAgent;
import com.drateno.sdk.kit.YLog;
import com.drateno.sdk.kit.Yodo1Privacy;

import java.util.Set;

public class AdvertAdaptermopub extends AdapterAdvertBase {

	/**
	 * Reported as the advert code in every callback and used as the channel key for each config
	 * lookup.
	 */
	private static final String CHANNEL_CODE = "Mopub";
	private static final String KEY_MOPUB_BANNER_ID = "ad_mopub_banner_id";
	private static final String KEY_MOPUB_INTERSTITIAL_ID = "ad_mopub_interstitial_id";
	private static final String KEY_MOPUB_VIDEO_ID = "ad_mopub_video_id";
	private static final String TAG = "[AdvertAdaptermopub] ";

	// banner相关参数
	private MoPubView bannerAdView;
	/**
	 * Alignment handed to the banner layout helper on show; setBannerAlign replaces this default.
	 */
	private int align = 34;

	// video相关参数
	private String videoUnitId;

	// 插屏广告
	private MoPubInterstitial interstitialAd;

	@Override
	public void onCreateApplication(Application application) {
		
	}
	

	/**
	 * Lifecycle calls are forwarded to MoPub so the SDK can follow the host activity.
	 */
	@Override
	public void onCreate(Activity activity) {
		MoPub.onCreate(activity);
	}
	
	@Override
	public void onResume(Activity activity) {
		MoPub.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		MoPub.onPause(activity);
	}

	@Override
	public void onDestroy(Activity activity) {
		// The banner view exists only after initBannerAd found a unit id, hence the null check.
		if (null != bannerAdView) {
			bannerAdView.destroy();
		}
		// The rewarded listener is registered globally on MoPubRewardedVideos, so it is cleared
		// here so later SDK callbacks stop reaching this adapter.
		MoPubRewardedVideos.setRewardedVideoListener(null);
		MoPub.onDestroy(activity);
	}

	@Override
	public String getAdvertCode() {
		return CHANNEL_CODE;
	}

	// ===========================================================
	// 返回渠道SDK版本
	public String getSDKVesion() {
		// Both version getters return the same literal; keep them in step when the bundled SDK
		// changes.
		return "5.15.0";
	}

	@Override
	public String getSdkVersion() {
		return "5.15.0";
	}
	
	// ===========================================================
	// 初始化相关

	/**
	 * 初始化参数相关
	 */
	@Override
	public void initSdk(final Activity activity, final Yodo1AdInitializeCallback initializeCallback) {
		// Without a callback nothing is initialized and the initialized flag stays false.
		if(initializeCallback == null) {
			return ;
		}

		// MoPub's configuration takes one ad unit id; the video id is preferred and the
		// interstitial id is used when the video id is empty.
		String adUnitId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, CHANNEL_CODE, KEY_MOPUB_VIDEO_ID);
		if (TextUtils.isEmpty(adUnitId)) {
			adUnitId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, CHANNEL_CODE, KEY_MOPUB_INTERSTITIAL_ID);
		}
		final SdkConfiguration.Builder builder = new SdkConfiguration.Builder(adUnitId);
		builder.withLogLevel(MoPubLog.LogLevel.NONE);
		// Initialization completes asynchronously: consent is applied first inside the listener so
		// it is in place before any load, then the base class is marked initialized and the caller
		// is notified.
		MoPub.initializeSdk(activity, builder.build(), new SdkInitializationListener() {
			@Override
			public void onInitializationFinished() {
				updatePrivacyConsent();
				setInitialized(true);
				initializeCallback.onInitializeSuccess(getAdvertCode());
			}
		});
	}
	
	@Override
	public boolean hasLoadBanner() {
		return isBannerLoaded();
	}

	/**
	 * 初始化Banner相关
	 */
	public void initBannerAd(Activity activity, Yodo1AdInitializeCallback callback) {
		// 获取配置文件中参数
		String bannerUnitId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_BannerAd, CHANNEL_CODE, KEY_MOPUB_BANNER_ID);
		// An empty id reports failure with code 5 and leaves the banner view and its initialized
		// flag unchanged.
		if (TextUtils.isEmpty(bannerUnitId)) {
			YLog.d(TAG + "Initialize banner ad failure, bannerUnitId is null");
			callback.onInitializeFailed(5, 0, "bannerUnitId is null", getAdvertCode());

			return ;
		}

		// The banner starts loading at once; hasLoadBanner only turns true when onBannerLoaded
		// fires, even though initialization is reported successful right away.
		bannerAdView = new MoPubView(activity);
		bannerAdView.setAdUnitId(bannerUnitId);
		bannerAdView.setBannerAdListener(adBannerListener);
		bannerAdView.loadAd();

		setBannerInitialized(true);

		YLog.d(TAG + "Initialize banner ad successful, bannerUnitId: " + bannerUnitId);
		callback.onInitializeSuccess(getAdvertCode());
	}

	/**
	 * 初始化插屏广告
	 */
	public void initInterstitialAd(Activity activity, Yodo1AdInitializeCallback callback) {
		if(callback == null) {
			return ;
		}

		// 获取配置文件中参数
		String interUnitId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_InterstitialAd, CHANNEL_CODE, KEY_MOPUB_INTERSTITIAL_ID);
		if(TextUtils.isEmpty(interUnitId)) {
			YLog.d(TAG + "Initialize interstitial ad failure, interstitialUnitId is null");
			callback.onInitializeFailed(5, 0, "interstitialUnitId is null", getAdvertCode());

			return ;
		}

		// The interstitial is only created here; nothing is fetched until reloadInterstitialAdvert
		// calls load.
		interstitialAd = new MoPubInterstitial(activity, interUnitId);
		interstitialAd.setInterstitialAdListener(interstitialAdListener);

		setInterInitialized(true);
		YLog.d(TAG + "Initialize interstitial ad successful, interstitialUnitId: " + interUnitId);
		callback.onInitializeSuccess(getAdvertCode());
	}

	/**
	 * 初始化视频广告
	 */
	@Override
	public void initVideoAd(Activity activity, Yodo1AdInitializeCallback callback) {
		if (null == callback) {
			return;
		}

		// 获取配置文件中参数
		videoUnitId = Yodo1OnlineConfigAgent.getKeyConfigParam(Yodo1OnlineConfigAgent.AdvertType.Platform_VideoAd, CHANNEL_CODE, KEY_MOPUB_VIDEO_ID);
		if (TextUtils.isEmpty(videoUnitId)) {
			YLog.d(TAG + "Initialize rewarded video ad failure, videoUnitId is null");
			callback.onInitializeFailed(5, 0, "videoUnitId is null", getAdvertCode());

			return;
		}

		// Registering the listener is the only setup rewarded video needs here; the first load
		// comes from reloadVideoAdvert.
		MoPubRewardedVideos.setRewardedVideoListener(rewardedVideoAdListener);
		setVideoInitialized(true);
		YLog.d(TAG + "Initialize rewarded video ad successful, videoUnitId: " + videoUnitId);
		callback.onInitializeSuccess(getAdvertCode());
	}

	// ==========================================================
	// 隐私政策接口
	private void updatePrivacyConsent() {

		// When no privacy settings are available, MoPub's consent state is left untouched.
		Yodo1Privacy privacy = getPrivacy();
		if (null != privacy) {
			final PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
			personalInformationManager.getConsentData();
			// Consent is granted or revoked to mirror the user's flag on each call, so a change
			// since the previous call takes effect on the next load or banner show.
			if (privacy.isHasUserConsent()) {
				personalInformationManager.grantConsent();
				YLog.d(TAG + "(GDPR) The user has consented");
			} else {
				personalInformationManager.revokeConsent();
				YLog.d(TAG + "(GDPR) The user has not consented");
			}
		} else {
			YLog.d(TAG + "Privacy Settings was not obtained");
		}
	}
	// ==========================================================
	// 横幅广告
	/**
	 * 设置横幅对齐方式
	 */
	@Override
	public void setBannerAlign(Activity activity, int align) {
		this.align = align;
		YLog.d(TAG + "setBannerAlign, align:" + align);
	}

	/**
	 * 显示横幅广告
	 */
	@Override
	public void showBanner(Activity activity, Yodo1AdCallback callback) {

		// The callback is stored before the loaded check so later click and collapse events reach
		// it even when nothing is shown now.
		setBannerCallback(callback);

		YLog.d(TAG + "Showing banner ad...");
		updatePrivacyConsent();

		// If the banner has not loaded yet the call ends here: the view stays detached and no
		// event is sent.
		if (hasLoadBanner()) {
			// Attaches the view to the activity layout at the current align, then reports event 4
			// to the caller.
			Yodo1BannerAlign.setYodo1BannerLayoutForSize(activity, bannerAdView, align);
			callback.onEvent(4, this.getAdvertCode());
		}
	}

	/**
	 * 隐藏横幅广告
	 */
	@Override
	public void hideBanner(Activity activity) {
		YLog.d(TAG + "Hide banner ad...");
		// The view is only detached here; it is not destroyed and keeps its loaded flag.
		if (bannerAdView != null) {
			Yodo1BannerAlign.removeYodo1BannerLayout(activity, bannerAdView);
		}
	}
	
	// ==========================================================
	// 视频广告

	/**
	 * 检查视频广告是否准备好
	 */
	public boolean videoAdvertIsLoaded(Activity activity) {
		return isVideoLoaded();
	}

	/**
	 * 加载视频广告
	 */
	@Override
	public void reloadVideoAdvert(Activity activity, Yodo1ReloadCallback callback) {

		setReloadVideoCallback(callback);
		YLog.d(TAG + "Loading rewarded video ad...");

		updatePrivacyConsent();
		// The result arrives asynchronously through rewardedVideoAdListener, which sets the loaded
		// flag and calls the stored reload callback.
		MoPubRewardedVideos.loadRewardedVideo(videoUnitId);
	}

	/**
	 * 展示视频广告
	 */
	@Override
	public void showVideoAdvert(Activity activity, Yodo1AdCallback callback) {
		setVideoCallback(callback);

		// Readiness comes from the flag set by onRewardedVideoLoadSuccess, not a live SDK query.
		if (videoAdvertIsLoaded(activity)) {
			YLog.d(TAG + "Showing rewarded video ad...");
			MoPubRewardedVideos.showRewardedVideo(videoUnitId);
			// Clearing the flag right after showing means a second show call does nothing until
			// another reload succeeds.
			setVideoLoaded(false);
		}
	}
	
	// ==========================================================
	// 插屏广告

	/**
	 * 检查插屏广告是否准备好
	 */
	@Override
	public boolean interstitialAdvertIsLoaded(Activity activity) {

		return isInterLoaded();
	}

	/**
	 * 加载插屏广告
	 */
	@Override
	public void reloadInterstitialAdvert(Activity activity, Yodo1ReloadCallback callback) {
		setReloadInterCallback(callback);
		YLog.d(TAG + "Loading interstitial ad...");

		// The interstitial is null when initInterstitialAd failed or was not called; then no load
		// is made and the reload callback is never invoked.
		if (null != interstitialAd) {
			interstitialAd.load();
		}
	}

	/**
	 * 展示插屏广告
	 */
	@Override
	public void showIntersititalAdvert(Activity activity, Yodo1AdCallback callback) {
		setInterstitialCallback(callback);
		YLog.d(TAG + "Showing interstitial ad...");

		// Unlike the video path this asks the SDK directly through isReady rather than the base
		// class flag, then clears the flag so the next show waits for a new load.
		if (null != interstitialAd && interstitialAd.isReady()) {
			interstitialAd.show();
			setInterLoaded(false);
		}
	}
	
	// ==========================================================
	// Banner广告回调
	private MoPubView.BannerAdListener adBannerListener = new MoPubView.BannerAdListener() {
		// Banner events map to numeric codes for the stored banner callback: click sends 2 and
		// collapse sends 0; expand is only logged.
		@Override
		public void onBannerExpanded(MoPubView banner) {
			YLog.d(TAG + "BannerAd onBannerExpanded");
		}

		@Override
		public void onBannerClicked(MoPubView banner) {
			YLog.d(TAG + "BannerAd onBannerClicked");
			if (getBannerCallback() != null) {
				getBannerCallback().onEvent(2, getAdvertCode());
			}
		}

		@Override
		public void onBannerCollapsed(MoPubView banner) {
			YLog.d(TAG + "BannerAd onBannerCollapsed");
			if (getBannerCallback() != null) {
				getBannerCallback().onEvent(0, getAdvertCode());
			}
		}

		@Override
		public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
			// Failure only clears the flag; no callback is told, so a later showBanner leaves the
			// banner hidden.
			setBannerLoaded(false);
			YLog.d(TAG + "BannerAd onBannerFailed, errorCode: " + errorCode.name());
		}

		@Override
		public void onBannerLoaded(@NonNull MoPubView banner) {
			setBannerLoaded(true);
			YLog.d(TAG + "BannerAd onBannerLoaded");
		}
	};
	
	// ==========================================================
	// 视频广告回调
	private MoPubRewardedVideoListener rewardedVideoAdListener = new MoPubRewardedVideoListener() {
		@Override
		public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
			// A success is ignored unless the SDK confirms an ad is available for that unit,
			// leaving the flag and reload callback untouched.
			if (!MoPubRewardedVideos.hasRewardedVideo(adUnitId)) {
				return;
			}
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoLoadSuccess adUnitId: " + adUnitId);
			setVideoLoaded(true);
			if (getReloadVideoCallback() != null) {
				getReloadVideoCallback().onReloadSuccess(getAdvertCode());
			}
		}

		@Override
		public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
			// Failure reports code 6 with MoPub's integer error code and an empty message.
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoLoadFailure, error code: " + errorCode.name());
			setVideoLoaded(false);

			if (getReloadVideoCallback() != null) {
				// 加载重试回调
				getReloadVideoCallback().onReloadFailed(6, errorCode.getIntCode(), "", getAdvertCode());
			}
		}

		@Override
		public void onRewardedVideoStarted(@NonNull String adUnitId) {
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoStarted, adUnitId: " + adUnitId);
		}

		@Override
		public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
			// Playback errors are only logged; the video callback gets no event.
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoPlaybackError, adUnitId: " + adUnitId + " errorCode: " + errorCode.getIntCode());
		}

		@Override
		public void onRewardedVideoClicked(@NonNull String adUnitId) {
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoClicked");
			if (getVideoCallback() != null) {
				getVideoCallback().onEvent(2, getAdvertCode());
			}
		}

		@Override
		public void onRewardedVideoClosed(@NonNull String adUnitId) {
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoClosed");
			if (getVideoCallback() != null) {
				getVideoCallback().onEvent(0, getAdvertCode());
			}
		}

		// Completion sends event 5 to the video callback; the reward amount and type are not
		// passed on.
		@Override
		public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
			YLog.d(TAG + "RewardedVideoAd onRewardedVideoCompleted");

			if (getVideoCallback() != null) {
				getVideoCallback().onEvent(5, getAdvertCode());
			}
		}
	};

	// ==========================================================
	// 插屏广告回调
	private MoPubInterstitial.InterstitialAdListener interstitialAdListener = new MoPubInterstitial.InterstitialAdListener() {
		@Override
		public void onInterstitialLoaded(MoPubInterstitial interstitial) {
			// The loaded flag is set only when the SDK also reports the interstitial ready.
			if (null != interstitial && interstitial.isReady()) {
				YLog.d(TAG + "InterstitialAd onInterstitialLoaded");
				setInterLoaded(true);
				if (getReloadInterCallback() != null) {
					// 加载重试回调
					getReloadInterCallback().onReloadSuccess(getAdvertCode());
				}
			}
		}

		@Override
		public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
			// Failure clears the flag and reports code 6 with MoPub's integer error code.
			YLog.d(TAG + "InterstitialAd onInterstitialFailed, errorCode: " + errorCode.name());
			setInterLoaded(false);
			if (getReloadInterCallback() != null) {
				// 加载重试回调
				getReloadInterCallback().onReloadFailed(6, errorCode.getIntCode(), "", getAdvertCode());
			}
		}

		// Shown is only logged; click sends 2 and dismissal sends 0 to the interstitial callback.
		@Override
		public void onInterstitialShown(MoPubInterstitial interstitial) {
			YLog.d(TAG + "InterstitialAd onInterstitialShown");
		}

		@Override
		public void onInterstitialClicked(MoPubInterstitial interstitial) {
			YLog.d(TAG + "InterstitialAd onInterstitialClicked");
			if (getInterstitialCallback() != null) {
				getInterstitialCallback().onEvent(2, getAdvertCode());
			}
		}

		@Override
		public void onInterstitialDismissed(MoPubInterstitial interstitial) {
			YLog.d(TAG + "InterstitialAd onInterstitialDismissed");
			if (getInterstitialCallback() != null) {
				getInterstitialCallback().onEvent(0, getAdvertCode());
			}
		}
	};

}
