/*
 * Loads Google Ad Manager ads of three kinds (interstitial, banner or IMU, and native) from an
 * AdParams and logs each load with a Firebase Performance trace. init must run first, because it
 * fills the static default unit id and the WallyTags flag that loadAd reads. loadAd either hands
 * the params to WallyTagsManager, whose result reaches onGetWallyTagsInfo, or sets the default
 * unit id and dispatches through prepareAd. Banner results are handled by DFPBannerListener, which
 * shows, resizes and attaches the view or hides the container. Native results fill the
 * NativeAdView container in place. Static state shared by all calls: the default unit id, the
 * WallyTags flag, the last interstitial and the trace map keyed by placement name.
 */
package com.telritec.mobile.news.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telritec.mobile.common.helper.AppHelper;
import com.telritec.mobile.common.helper.ui.WindowHelper;
import com.telritec.mobile.common.manager.LogsManager;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.entity.advertising.AdParams;
import com.telritec.mobile.news.entity.advertising.AdPlacement;
import com.telritec.mobile.news.entity.advertising.AdType;
import com.telritec.mobile.news.factory.builder.BridgeKioskFactory;
import com.telritec.mobile.news.widget.CustomTypefaceSpan;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.RandomStringUtils;

/**
 * The DFP Manager to handle all DFP ads.
 */
public class DFPManager {

    private static final boolean GOOGLE_TESTING_ENABLED = false;
    private static final String TESTING__UNIT_ID__INTERSTITIAL = "/6499/example/interstitial"; // Standard Google test interstitial unit id
    private static final String TESTING__UNIT_ID__BANNER = "/6499/example/banner"; // Standard Google test banner unit id
    private static final String TESTING__UNIT_ID__NATIVE_AD = "/6499/example/native"; // Standard Google test native unit id
    private static final String TESTING__UNIT_ID__IMU = TESTING__UNIT_ID__BANNER; // Standard Google test banner unit id

    /**
     * Holds the last interstitial that loaded. It is set and shown in onAdLoaded and cleared on
     * failure, and it is shared by every load.
     */
    private static AdManagerInterstitialAd mViewAdInterstitial;
    /**
     * Set only by init. Until init runs it is null, so getDefaultUnitId returns null for every
     * non-test request.
     */
    private static String sDefaultUnitId;
    /**
     * Decides in loadAd whether the unit id comes from WallyTagsManager or from getDefaultUnitId.
     * It is read once in init, so a later preference change has no effect until init runs again.
     */
    private static boolean sUseWallyTags;
    /**
     * Maps a placement name to the trace started by logAdStarted. A second load for the same
     * placement replaces the entry, so success or failure then stops the newest trace.
     */
    private static HashMap<String, Trace> sFirebaseTraces = new HashMap<>();
    /**
     * Advertiser value treated as "no sponsor": it hides the advertiser view and removes the
     * sponsor prefix from the native headline.
     */
    private static String NO_SPONSOR = "HIDDEN";


    /**
     * Reads the default unit id and whether WallyTags are used.
     * @param context context used to read the configuration
     */
    public static void init(Context context) {
        sDefaultUnitId = AppConfigurator.getAdvertisingDFPMainUnitId(context);
        sUseWallyTags = AppConfigurator.isWallyTagsAdvertisingEnabled(context);
        // Developer test mode turns WallyTags off so that the Google test unit ids from
        // getDefaultUnitId are used instead.
        if (isGoogleAdsTestingEnabled(context)) {
            sUseWallyTags = false;
        }
    }

    /**
     * entry point that manages to Load the different types of ads.
     * @param adParams to load the Ad properly
     * @return the loaded ad view, or null
     */
    public static Object loadAd(@NonNull final AdParams adParams) {
        // With advertising disabled nothing is loaded or logged, and the caller gets null.
        if (!AppConfigurator.isAdvertisingEnabled(adParams.getActivity())) {
            return null;
        }
        // Set default context if null
        if (adParams.getContext() == null) {
            adParams.setContext("/");
        }

        // On the WallyTags path nothing is returned here and the method ends with null. Any banner
        // view created later through onGetWallyTagsInfo is reachable only via
        // adParams.getAdView().
        if (sUseWallyTags) {
            WallyTagsManager.getDFPInfo(adParams); // Wally Tags first, in order to get a unitId
        } else {
            adParams.setUnitId(DFPManager.getDefaultUnitId(adParams));
            return prepareAd(adParams);
        }

        return null;
    }

    /**
     * resume, pause and destroy take the Object returned by loadAd. Only an AdManagerAdView is
     * acted on, so the null returned for interstitial, native or disabled ads is ignored.
     */
    public static void resumeAd(Object adViewObject) {
        if (adViewObject instanceof AdManagerAdView) {
            ((AdManagerAdView) adViewObject).resume();
        }
    }

    public static void pauseAd(Object adViewObject) {
        if (adViewObject instanceof AdManagerAdView) {
            ((AdManagerAdView) adViewObject).pause();
        }
    }

    public static void destroyAd(Object adViewObject) {
        if (adViewObject instanceof AdManagerAdView) {
            ((AdManagerAdView) adViewObject).destroy();
        }
    }

    /******************************************
     *
     * @WallyTags real traitement
     *
     ******************************************/

    /**
     * Called with info from WallyTags
     */
    static void onGetWallyTagsInfo(AdParams adParams) {

        // Without a unit id no ad of any type is loaded.
        if (adParams.getUnitId() != null) {

            // Uses the same type dispatch as prepareAd, but the returned views are discarded here.
            if (AdType.INTERSTITIAL == adParams.getAdType()) {
                loadAdInterstitial(adParams);

            } else if (AdType.BANNER == adParams.getAdType() || AdType.IMU == adParams.getAdType()) {
                loadAdView(adParams);

            } else if (AdType.NATIVE_AD == adParams.getAdType()) {
                loadAdNative(adParams);
            }
        }
    }

    /******************************************
     *
     * @Loading AD management
     *
     ******************************************/

    /**
     * Load the corresponding ad depends on its type.
     * @param pAdParams properties of the Ad
     * @return the loaded ad view, or null
     */
    private static Object prepareAd(@NonNull final AdParams pAdParams) {
        // Call the corresponding method which implements current AdType
        switch (pAdParams.getAdType()) {
            // An interstitial has no view to return; it is shown by its load callback.
            case INTERSTITIAL:
                loadAdInterstitial(pAdParams);
                break;

            case BANNER:
            case IMU:
                return loadAdView(pAdParams);

            case NATIVE_AD:
                // loadAdNative always returns null, so native ads also yield null here and are
                // rendered into the existing container.
                return loadAdNative(pAdParams);

            // Any other type loads nothing.
            default:
                break;
        }
        return null;
    }

    /**
     * In test mode each type gets its own Google test unit. Otherwise every type shares
     * sDefaultUnitId.
     */
    private static String getDefaultUnitId(AdParams adParams) {
        // Default unitId for each AdType
        switch (adParams.getAdType()) {
            case BANNER:
                return isGoogleAdsTestingEnabled(adParams.getActivity()) ? TESTING__UNIT_ID__BANNER : sDefaultUnitId;

            case IMU:
                return isGoogleAdsTestingEnabled(adParams.getActivity()) ? TESTING__UNIT_ID__IMU : sDefaultUnitId;

            case INTERSTITIAL:
                return isGoogleAdsTestingEnabled(adParams.getActivity()) ? TESTING__UNIT_ID__INTERSTITIAL : sDefaultUnitId;

            case NATIVE_AD:
                return isGoogleAdsTestingEnabled(adParams.getActivity()) ? TESTING__UNIT_ID__NATIVE_AD : sDefaultUnitId;

            default:
                return sDefaultUnitId;
        }
    }

    /******************************************
     *
     * @INTERSTITIAL
     *
     ******************************************/
    private static void loadAdInterstitial(final AdParams adParams) {

        // Unlike banner and native, this request is built without the custom targeting of
        // getPublisherAdRequestBuilder and carries only the "npa" extra. The extra targeting is only logged.
        logAdStarted(adParams.getUnitId(), AdType.INTERSTITIAL, adParams.getAdPlacement(),null, adParams.getExtraTargeting());

        // The "npa" extra is "0" when consent is given and "1" without it, which asks for
        // non-personalized ads.
        Bundle npaExtras = new Bundle();
        npaExtras.putString("npa", BridgeKioskFactory.getInstance().hasGoogleConsent(adParams.getActivity()) ? "0" : "1");
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, npaExtras)
                .build();

        // Loads asynchronously. The ad is shown as soon as it arrives, on the activity taken from
        // the params.
        AdManagerInterstitialAd.load(adParams.getActivity(), adParams.getUnitId(), adRequest, new AdManagerInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                logAdSuccess(adParams.getUnitId(), AdType.INTERSTITIAL, adParams.getAdPlacement(),null);

                DFPManager.mViewAdInterstitial = interstitialAd;
                DFPManager.mViewAdInterstitial.show(adParams.getActivity());
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                logAdFailed(adParams.getUnitId(), AdType.INTERSTITIAL, adParams.getAdPlacement(),null, Objects.requireNonNull(loadAdError.toString()));

                DFPManager.mViewAdInterstitial = null;
            }
        });
    }


    /******************************************
     *
     * @BANNER
     *
     ******************************************/
    private static AdManagerAdView loadAdView(final AdParams adParams) {

        // Size candidates by device. A phone in production gets LARGE_BANNER then BANNER, and the
        // server picks one. A phone in test mode gets only BANNER. A small tablet gets
        // FULL_BANNER, a large tablet without full-screen width also gets FULL_BANNER, and any
        // other tablet gets LEADERBOARD. IMU gets MEDIUM_RECTANGLE. Any other type leaves the list
        // empty.
        List<AdSize> adSizeList = new ArrayList<>();

        if (AdType.BANNER == adParams.getAdType()) {
            if (AppHelper.isTablet(adParams.getActivity())) {
                // Ad for Tablet
                if (AppHelper.isTabletSmall(adParams.getActivity())) {
                    adSizeList.add(AdSize.FULL_BANNER);
                } else if (AppHelper.isTabletLarge(adParams.getActivity()) && !adParams.hasFullScreenWidth()) {
                    adSizeList.add(AdSize.FULL_BANNER);
                } else {
                    adSizeList.add(AdSize.LEADERBOARD);
                }
            } else {
                // Ad for Phone
                if (!isGoogleAdsTestingEnabled(adParams.getActivity())) {
                    adSizeList.add(AdSize.LARGE_BANNER);
                }
                adSizeList.add(AdSize.BANNER);
            }

        } else if (AdType.IMU == adParams.getAdType()) {
            // Size IMU fixed
            adSizeList.add(AdSize.MEDIUM_RECTANGLE);
        }

        AdManagerAdView adView = new AdManagerAdView(adParams.getActivity());

        // The view is stored in the params before the listener is created, because
        // DFPBannerListener reads getAdView() in every callback.
        adParams.setAdView(adView);
        adView.setAdUnitId(adParams.getUnitId());
        adView.setAdListener(new DFPBannerListener(adParams));
        adView.setAdSizes(adSizeList.toArray(new AdSize[0]));
        // Loading is asynchronous and the returned view is not yet in any container.
        // addBannerToContainer attaches it only after a successful load that has a container.
        adView.loadAd(getPublisherAdRequestBuilder(adParams.getActivity(), adParams));

        // Builds the size list for the log. A phone in production logs "320x100 320x50 ".
        StringBuilder adSizes = new StringBuilder();
        for (AdSize adSize : adSizeList) {
            adSizes.append(String.format(AppHelper.getLocale(adParams.getActivity()), "%dx%d ", adSize.getWidth(), adSize.getHeight()));
        }

        logAdStarted(adParams.getUnitId(), adParams.getAdType(), adParams.getAdPlacement(), adSizes.toString(), adParams.getExtraTargeting());

        return adView;
    }

    /******************************************
     *
     * @NATIVE AD
     *
     ******************************************/

    private static Object loadAdNative(final AdParams adParams) {
        // The trace starts before the container check, so it starts even when nothing is loaded.
        logAdStarted(adParams.getUnitId(), AdType.NATIVE_AD, adParams.getAdPlacement(),null, adParams.getExtraTargeting());

        // Without a container no request is made.
        if(adParams.getAdContainer() != null) {
            // The template body stays hidden until an ad arrives and is shown again in the success
            // callback. After a failure it stays hidden.
            adParams.getAdContainer().findViewById(R.id.container_main).setVisibility(View.GONE);

            new AdLoader.Builder(adParams.getActivity(), adParams.getUnitId())
                    .forNativeAd(updatedNativeAdData -> {

                        // The container must be a NativeAdView layout for this cast to succeed.
                        NativeAdView adContainer = (NativeAdView) adParams.getAdContainer();
                        adContainer.setNativeAd(updatedNativeAdData);

                        adContainer.findViewById(R.id.container_main).setVisibility(View.VISIBLE);

                        // Set the headline view.
                        TextView headlineView = adContainer.findViewById(R.id.textView_headline);

                        // Each optional view is filled only if the layout contains it. Registering
                        // it on the NativeAdView makes it a recognised ad asset.
                        if (headlineView != null) {
                            headlineView.setText(buildTitle(adParams, updatedNativeAdData));
                            adContainer.setHeadlineView(headlineView);
                        }

                        // Collect date views
                        TextView dateView = adContainer.findViewById(R.id.textView_date);

                        TextView advertiserView = adContainer.findViewById(R.id.textView_advertiser);
                        if (advertiserView != null) {
                            String advertiser = updatedNativeAdData.getAdvertiser();

                            // Only null and NO_SPONSOR hide the view. An empty advertiser still
                            // shows the view with blank text, while buildTitle treats an empty
                            // advertiser as having no sponsor.
                            if (advertiser == null || advertiser.equals(NO_SPONSOR)) {
                                advertiserView.setVisibility(View.GONE);
                            } else {
                                advertiserView.setVisibility(View.VISIBLE);
                                // If no prefix set text
                                if (adContainer.findViewById(R.id.advertiser_no_prefix) == null) {
                                    advertiserView.setText(advertiser);
                                } else {
                                    advertiserView.setText(advertiser);
                                }
                                adContainer.setAdvertiserView(advertiserView);
                                // If clickable param = no, then disable click
                                if (adContainer.findViewById(R.id.advertiser_not_clickable) != null) {
                                    advertiserView.setClickable(false);
                                }
                            }
                        }

                        // Set main image view.
                        if (CollectionUtils.isNotEmpty(updatedNativeAdData.getImages())) {
                            ImageView imageView = adContainer.findViewById(R.id.imageView_picture);

                            if (imageView != null) {
                                imageView.setImageDrawable(updatedNativeAdData.getImages().get(0).getDrawable());
                                adContainer.setImageView(imageView);

                                // If clickable param = no, then disable click
                                if (adContainer.findViewById(R.id.image_not_clickable) != null) {
                                    imageView.setClickable(false);
                                }
                            }

                        } else {
                            // With no images, the picture view is hidden if the layout has one.
                            View pictureView = adParams.getAdContainer().findViewById(R.id.imageView_picture);
                            if (pictureView != null) {
                                pictureView.setVisibility(View.GONE);
                            }
                        }

                        // The outer container becomes visible only after a successful native load.
                        adParams.getAdContainer().setVisibility(View.VISIBLE);

                        logAdSuccess(adParams.getUnitId(), AdType.NATIVE_AD, adParams.getAdPlacement(),null);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError error) {
                            super.onAdFailedToLoad(error);
                            // A failure only logs the response info, and the container keeps its
                            // earlier visibility.
                            logAdFailed(adParams.getUnitId(), AdType.NATIVE_AD, adParams.getAdPlacement(),null, String.valueOf(error.getResponseInfo()));
                        }
                    })
                    .build().loadAd(getPublisherAdRequestBuilder(adParams.getActivity(), adParams));
        }
        return null;
    }

    /**
     * Builds the headline with an optional sponsor badge. If the sponsor resource formats to
     * upper-cased text T of n characters, the prefix is " " + T (n+1 characters) and the title is
     * prefix + two spaces + headline. The grey background covers the first n+2 characters. The
     * white colour, size and typeface cover only the first n+1.
     */
    private static Spannable buildTitle(AdParams pAdParams, NativeAd pUpdatedNativeAdData) {
        // If no advertiser, then no title with advertiser
        if (pUpdatedNativeAdData.getAdvertiser() == null || pUpdatedNativeAdData.getAdvertiser().isEmpty()
                || NO_SPONSOR.equals(pUpdatedNativeAdData.getAdvertiser())) {
            return new SpannableString(pUpdatedNativeAdData.getHeadline());
        }
        Typeface typeface = Typeface.createFromAsset(pAdParams.getActivity().getAssets(), "fonts/roboto_condensedregular.ttf");

        String prefix = String.format(pAdParams.getActivity().getString(R.string.advertising__text__sponsor), pUpdatedNativeAdData.getAdvertiser()).toUpperCase();

        prefix = String.format(" %s", prefix);

        String title = String.format("%s  %s", prefix, pUpdatedNativeAdData.getHeadline());

        SpannableString sb = new SpannableString(title);
        // The +1 extends the grey background over the first separator space. Together with the
        // leading space in the prefix, this pads the badge on both sides.
        sb.setSpan(new BackgroundColorSpan(ContextCompat.getColor(pAdParams.getActivity(), com.telritec.mobile.utils.R.color.grey5)), 0, prefix.length() + 1/*space*/, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(pAdParams.getActivity(), android.R.color.white)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new AbsoluteSizeSpan(pAdParams.getActivity().getResources().getDimensionPixelSize(R.dimen.advertiser_text_size)), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new CustomTypefaceSpan("", typeface), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

    /******************************************
     *
     * @Utils
     *
     ******************************************/
    private static AdManagerAdRequest getPublisherAdRequestBuilder(Context pContext, final AdParams pAdParams) {
        // Collects the request options in this order: stage flag, correlator, domain, lang, the
        // caller's extra targeting, segments, npa and sensitive. Banner and native requests use
        // it; interstitials do not.
        AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();

        Bundle extraTargeting = pAdParams.getExtraTargeting();

        if (com.telritec.mobile.news.helper.app.AppHelper.isStageDFP(pContext)) {
            builder.addCustomTargeting("version", "stage");
        }

        // Set a random correlator on each new request
        Bundle bundle = new Bundle();
        // A new 16-digit random correlator is made for every request (letters false, numbers
        // true).
        bundle.putString("correlator", RandomStringUtils.random(16, false, true));
        builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);

        // Set URL domain name.
        try {
            URL urlProd = new URL(PreferencesManager.getPrefConfigBaseUrlProd(pContext));
            // Only the host part of the production base URL is sent, without scheme or path. A
            // malformed URL leaves out "dn".
            builder.addCustomTargeting("dn", urlProd.getHost());
        } catch (MalformedURLException e) {
            // Nothing to do
        }

        // add LANG param
        builder.addCustomTargeting("lang", AppConfigurator.getAdvertisingDFPLang(pContext));

        if (extraTargeting != null) {
            for (String key : extraTargeting.keySet()) {
                // Bundle.getString returns null for values that are not strings, so only string
                // extras carry a value.
                builder.addCustomTargeting(key, extraTargeting.getString(key));
            }
        }

        List<String> cxenseSegments = BridgeKioskFactory.getInstance().getCxenseSegments(pContext);
        if (cxenseSegments != null && !cxenseSegments.isEmpty()) {
            // Segments are sent as a list-valued key, and only when the list is non-empty.
            builder.addCustomTargeting("CxSegments", cxenseSegments);
        }

        // Handle personalization choice: add param to builder if not personalized
        Bundle extras = new Bundle();
        extras.putString("npa", BridgeKioskFactory.getInstance().hasGoogleConsent(pContext) ? "0" : "1");
        builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

        // Adds "sensitive" only when the params flag it; otherwise the key is absent.
        if (pAdParams.isSensitive()) {
            builder.addCustomTargeting("sensitive", "true");
        }

        return builder.build();
    }

    /**
     * Logs interstitial success or failure for a fixed unit and placement. It holds no AdParams,
     * so it can't show the ad.
     */
    private static class DFPInterstitialListener extends AdListener {
        private String mUnitId;
        private AdPlacement mPosition;

        DFPInterstitialListener(AdPlacement pPosition, String pUnitId) {
            mUnitId = pUnitId;
            mPosition = pPosition;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            logAdSuccess(mUnitId, AdType.INTERSTITIAL, mPosition,null);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            super.onAdFailedToLoad(error);
            logAdFailed(mUnitId, AdType.INTERSTITIAL, mPosition,null, String.valueOf(error.getResponseInfo()));
        }

    }

    /**
     * Keeps the AdParams so that the callbacks can reach the banner view, its container and the
     * placement.
     */
    private static class DFPBannerListener extends AdListener {
        private AdParams mAdParams;

        DFPBannerListener(AdParams pAdParams) {
            mAdParams = pAdParams;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            logAdSuccess(mAdParams.getAdView().getAdUnitId(), mAdParams.getAdType(), mAdParams.getAdPlacement(), getAdSize());

            // Hide advertising
            if (mAdParams.getAdView().getAdSize().getWidth() == 1 && mAdParams.getAdView().getAdSize().getHeight() == 1) {
                hideBanner(mAdParams);
            } else {
                // ad for real
                if (mAdParams.getAdContainer() != null) {
                    // showBanner sizes the view and shows the container first; then the view
                    // replaces the container's children.
                    showBanner(mAdParams);
                    addBannerToContainer(mAdParams.getAdContainer(), mAdParams.getAdView());
                }
            }
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            super.onAdFailedToLoad(error);
            logAdFailed(mAdParams.getAdView().getAdUnitId(), mAdParams.getAdType(), mAdParams.getAdPlacement(), getAdSize(), String.valueOf(error.getResponseInfo()));
            // A failure collapses the container in the same way as a 1x1 result.
            hideBanner(mAdParams);
        }

        /**
         * Formats the current size, for example "320x50" for BANNER.
         */
        private String getAdSize() {
            return String.format(AppConfigurator.getLocale(), "%dx%d", mAdParams.getAdView().getAdSize().getWidth(), mAdParams.getAdView().getAdSize().getHeight());
        }
    }

    /**
     * Does nothing without a container.
     */
    private static void hideBanner(AdParams pAdParams) {
        // Hides the container. A container with layout params is also collapsed to height 0, but
        // only for banners: IMU and native containers keep their height while GONE.
        if (pAdParams.getAdContainer() == null) {
            return;
        }
        ViewGroup.LayoutParams lp = pAdParams.getAdContainer().getLayoutParams();
        pAdParams.getAdContainer().setVisibility(View.GONE);


        if (lp != null && AdType.IMU != pAdParams.getAdType()&& AdType.NATIVE_AD != pAdParams.getAdType()) {
            // Collapse the container
            lp.height = 0;
            pAdParams.getAdContainer().setLayoutParams(lp);
        }
    }

    /**
     * Converts the ad size from dp to pixels with WindowHelper, applies it to the ad view and not
     * the container, then makes the container, the view and the container's parent visible.
     */
    private static void showBanner(AdParams pAdParams) {
        if (pAdParams.getAdContainer() != null) {

            AdManagerAdView adView = pAdParams.getAdView();

            // Resize final advertising view with the size of the current AdSize image
            int width = WindowHelper.convertDpToPixel(pAdParams.getActivity(), pAdParams.getAdView().getAdSize().getWidth());
            int height = WindowHelper.convertDpToPixel(pAdParams.getActivity(), pAdParams.getAdView().getAdSize().getHeight());
            setBannerDimension(adView, height, width);

            pAdParams.getAdContainer().setVisibility(View.VISIBLE);
            pAdParams.getAdView().setVisibility(View.VISIBLE);

            decorator(pAdParams);

            // The parent is made visible here because hideBanner changes only the container.
            if (pAdParams.getAdContainer().getParent() != null) {
                View containerParent = ((View) pAdParams.getAdContainer().getParent());
                containerParent.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * If the view has no layout params, it gets AbsListView params (MATCH_PARENT × WRAP_CONTENT).
     * The height is always overwritten. The width changes only when positive, so 0 keeps the
     * existing width.
     */
    private static void setBannerDimension(ViewGroup pAdContainer, int pHeight, int pWidth) {

        ViewGroup.LayoutParams params = pAdContainer.getLayoutParams();

        // Set params if not set
        if (params == null) {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Update the height of the layout
        params.height = pHeight;

        // Update the width of the layout (if set)
        if (pWidth > 0) {
            params.width = pWidth;
        }

        // New set of view dimension
        pAdContainer.setLayoutParams(params);
    }

    private static void addBannerToContainer(ViewGroup pAdContainer, AdManagerAdView pAdView) {
        // Clearing first keeps exactly one ad view in the container across reloads.
        pAdContainer.removeAllViews();
        pAdContainer.addView(pAdView);
    }

    private static void decorator(AdParams pAdParams) {

        List<Integer> padding = pAdParams.getPadding();
        // Padding is applied only with exactly four values, in setPadding order: left, top, right,
        // bottom.
        if (CollectionUtils.isNotEmpty(padding) && padding.size() == 4) {
            pAdParams.getAdContainer().setPadding(padding.get(0), padding.get(1), padding.get(2), padding.get(3));
        }
    }


    /******************************************
     *
     * @Log management
     *
     ******************************************/
    private static void logAdStarted(String unitId, AdType adType, AdPlacement adPosition, String adSizes, Bundle extraTargeting) {
        // Traces are named and stored by placement name, so logAdSuccess and logAdFailed find them
        // with only the placement.
        Trace firebasePerformanceTrace = FirebasePerformance.getInstance().newTrace(adPosition.name());
        sFirebaseTraces.put(adPosition.name(), firebasePerformanceTrace);
        firebasePerformanceTrace.start();

        logAd("loadAd()", unitId, adType, adPosition, adSizes,null);
        if (extraTargeting != null) {
            for (String key : extraTargeting.keySet()) {
                LogsManager.log(LogsManager.LogEvent.ADVERTISING, String.format("\t\t%s -> %s", key, extraTargeting.get(key)));
            }
        }
    }

    private static void logAdSuccess(String unitId, AdType adType, AdPlacement adPosition, String adSizes) {
        // Without a started trace only the log line is written.
        Trace adTrace = sFirebaseTraces.get(adPosition.name());
        if(adTrace !=null) {
            adTrace.incrementMetric("success", 1L);
            adTrace.stop();
        }

        logAd("onAdSuccess()", unitId, adType, adPosition, adSizes,null);
    }

    private static void logAdFailed(String unitId, AdType adType, AdPlacement adPosition, String adSizes, String pErrorInfo) {
        Trace adTrace = sFirebaseTraces.get(adPosition.name());
        if(adTrace !=null) {
            adTrace.incrementMetric("failed", 1L);
            adTrace.stop();
        }


        logAd("onAdFailed()", unitId, adType, adPosition, adSizes, pErrorInfo);
    }

    private static void logAd(String pAction, String pUnitId, AdType pAdType, AdPlacement pAdPosition, String pAdSizes, String pErrorInfo) {
        // Null sizes or errors print as "/", for example "[AdSizes: /]  [Error : /]" for an
        // interstitial start.
        String log = String.format(AppConfigurator.getLocale(), "%s: [UnitID: %s]   [Type: %s]   [Placement: %s]   [AdSizes: %s]  [Error : %s]",
                pAction,
                pUnitId,
                pAdType.name(),
                pAdPosition.name(),
                pAdSizes == null ? "/" : pAdSizes,
                pErrorInfo == null ? "/" : pErrorInfo
        );
        LogsManager.log(LogsManager.LogEvent.ADVERTISING, log);
    }

    /******************************************
     *
     * @GETTER / SETTER
     *
     ******************************************/
    private static boolean isGoogleAdsTestingEnabled(Context context) {
        // Reads the developer preference on every call, so getDefaultUnitId and the phone banner
        // sizes follow changes at once.
        return PreferencesManager.isPrefDeveloperModeGoogleAdsTestingEnabled(context);
    }
}
