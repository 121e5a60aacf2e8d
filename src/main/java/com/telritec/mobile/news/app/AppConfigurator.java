/*
 * Answers the app's configuration questions through static getters that draw on two sources:
 * Android resources read through a Context, and a KioskConfProxy kept in a static field. Resource
 * getters return the values chosen by the current resource qualifiers and read them again on each
 * call. Proxy getters return whatever the proxy reports at call time, so setProxy must run before
 * any of them or they fail with a NullPointerException. A few getters combine sources: the terms
 * references pair resource labels with proxy URLs by index, and the news menu reads the cached
 * main menu. Environment getters pick STAGE over PROD from a resource string or a developer
 * preference.
 */
package com.telritec.mobile.news.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import be.misafen.library.editorial.ads.Ad;
import be.misafen.library.user.entity.PurchaseConfig;
import be.misafen.library.user.entity.Social;

import com.telritec.mobile.common.helper.android.AndroidResourceHelper;
import com.telritec.mobile.news.R;
import com.telritec.mobile.news.entity.Reference;
import com.telritec.mobile.news.entity.RegistrationOptIn;
import com.telritec.mobile.news.entity.dpi.DPISection;
import com.telritec.mobile.news.entity.inapp.Consumable24h;
import com.telritec.mobile.news.entity.inapp.IInAppProduct;
import com.telritec.mobile.news.entity.inapp.SubscriptionPremiumMonth;
import com.telritec.mobile.news.entity.inapp.SubscriptionPremiumYear;
import com.telritec.mobile.news.entity.inapp.SubscriptionStartMonth;
import com.telritec.mobile.news.entity.inapp.SubscriptionStartYear;
import com.telritec.mobile.news.entity.menu.NewsEdition;
import com.telritec.mobile.news.manager.PreferencesManager;
import com.telritec.mobile.news.manager.menu.NewsMenuManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and needs no instance; it extends the shared configurator, so the
 * inherited static init can be called as AppConfigurator.init, which the app manager does before
 * loading its managers.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AppConfigurator extends com.telritec.mobile.common.manager.AppConfigurator
{
    // Every proxy-backed getter in this class reads this one field. Because it is public and
    // static, it stays null until setProxy or a direct assignment sets it, and a single value
    // serves the whole process.
    static public KioskConfProxy proxy;

    static public void setProxy(KioskConfProxy proxy)
    {
        AppConfigurator.proxy = proxy;
    }

    static public KioskConfProxy getProxy()
    {
        return proxy;
    }

    // General configuration
    //----------------------
    public static Environment getFileConfEnvironmentDPI(@NonNull Context context)
    {
        // Defaults to PROD. STAGE is chosen when the configured DPI string equals the stage marker
        // string, or when the DPI developer-mode stage preference is on. The preference can
        // therefore force STAGE over a PROD resource value, but it can never force PROD. For
        // example, a configured value that differs from the marker, with the preference off, stays
        // PROD.
        Environment environment = Environment.PROD;

        String stringEnvironmentStage = context.getString(R.string.conf__environment__stage);

        String stringEnvironmentConfigured = context.getString(R.string.conf__general__environment__dpi);

        if (stringEnvironmentStage.equals(stringEnvironmentConfigured) || PreferencesManager.isPrefDeveloperModeStageDPIEnabled(context))
        {
            environment = Environment.STAGE;
        }

        return environment;
    }

    public static Environment getFileConfEnvironmentReplica(@NonNull Context context)
    {
        // Unlike the other environment getters, this one consults no developer preference, so only
        // the resource value can select STAGE.
        Environment environment = Environment.PROD;

        String stringEnvironmentStage = context.getString(R.string.conf__environment__stage);

        String stringEnvironmentConfigured = context.getString(R.string.conf__general__environment__replica);

        if (stringEnvironmentStage.equals(stringEnvironmentConfigured))
        {
            environment = Environment.STAGE;
        }

        return environment;
    }

    public static Environment getFileConfEnvironmentSSO(@NonNull Context context)
    {
        // Follows the same rule as the DPI getter: the SSO resource value or the SSO developer
        // preference can each select STAGE on its own.
        Environment environment = Environment.PROD;

        String stringEnvironmentStage = context.getString(R.string.conf__environment__stage);
        String stringEnvironmentConfigured = context.getString(R.string.conf__general__environment__sso);

        if (stringEnvironmentStage.equals(stringEnvironmentConfigured) || PreferencesManager.isPrefDeveloperModeStageSSOEnabled(context))
        {
            environment = Environment.STAGE;
        }

        return environment;
    }

    public static Environment getFileConfEnvironmentWallyTags(@NonNull Context context)
    {
        // Reads the same configured resource as getFileConfEnvironmentDFP, so the two getters can
        // differ only through their developer preferences.
        Environment environment = Environment.PROD;

        String stringEnvironmentStage = context.getString(R.string.conf__environment__stage);
        String stringEnvironmentConfigured = context.getString(R.string.conf__general__environment__dfp);

        if (stringEnvironmentStage.equals(stringEnvironmentConfigured) || PreferencesManager.isPrefDeveloperModeStageWallyTagsEnabled(context))
        {
            environment = Environment.STAGE;
        }

        return environment;
    }

    public static Environment getFileConfEnvironmentDFP(@NonNull Context context)
    {
        Environment environment = Environment.PROD;

        String stringEnvironmentStage = context.getString(R.string.conf__environment__stage);
        String stringEnvironmentConfigured = context.getString(R.string.conf__general__environment__dfp);

        if (stringEnvironmentStage.equals(stringEnvironmentConfigured) || PreferencesManager.isPrefDeveloperModeStageDFPEnabled(context))
        {
            environment = Environment.STAGE;
        }

        return environment;
    }

    public static AppTheme getGeneralDesignTheme(@NonNull Context context)
    {
        // Any theme value other than the dark marker string, including an unrecognised one, yields
        // LIGHT.
        AppTheme appTheme = AppTheme.LIGHT;

        String stringTheme = context.getString(R.string.conf__general__design__theme);

        if (context.getString(R.string.conf__theme__dark).equals(stringTheme))
        {
            appTheme = AppTheme.DARK;
        }

        return appTheme;
    }

    public static boolean isGeneralDesignToolbarTakeSectionColorEnabled(@NonNull Context context)
    {
        // Each boolean getter of this form reads a bool resource on every call and caches nothing,
        // so the answer follows the current configuration's resource qualifiers.
        return context.getResources().getBoolean(R.bool.conf__general__design__toolbarTakeSectionColor__ENABLED);
    }

    public static boolean isGeneralDesignSectionTitleBottomDecorationEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__design__sectionTitleBottomDecoration__ENABLED);
    }

    public static boolean isGeneralDesignSectionReadArticlesOpacityIndicatorEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__design__readArticlesOpacityIndicator__ENABLED);
    }

    public static boolean isGeneralDesignMenuNewsDisplayed(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__design__menuNews__DISPLAYED);
    }

    public static boolean isGeneralDesignMenuItemArticlesReaderDisplayed(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__design__menuItemArticlesReader__DISPLAYED);
    }

    public static boolean isGeneralStartupOnboardingEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__startup__onboardingActivity__ENABLED);
    }

    public static boolean isMenuLoadedFromAssets(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__menu__isLoadedFromAssets);
    }

    public static boolean isGeneralAccountSSOEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__account__sso__ENABLED);
    }

    public static boolean isGeneralAccountPassMediaLoginEnabled()
    {
        // Fixed to false. Unlike the SSO flag above, no resource or proxy value can turn it on.
        return false;
    }
    // Edition configuration
    //----------------------
    public static String getEditionPref()
    {
        // Reads the preferred region code from the proxy, and setEditionPref writes the same value
        // back through it. Where the code is persisted is left to the proxy.
        return proxy.getPreferredRegionCode();
    }

    public static void setEditionPref(@NonNull String region)
    {
        proxy.setPreferredRegionCode(region);
    }

    // Services configuration
    //-----------------------
    public static String getBaseUrl()
    {
        return proxy.getBaseUrl();
    }

    public static boolean isSocialSignInEnabled(Social social)
    {
        return proxy.isSocialSignInEnabled(social);
    }

    // News configuration
    //-------------------
    public static boolean isNewsSectionSelectiveHomePageEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__section__selectiveHomePage__ENABLED);
    }

    public static boolean isNewsSectionInfiniteScrollEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__section__infiniteScroll__ENABLED);
    }

    public static boolean isNewsSectionItemLiveSeparatorDisplayed(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__section__itemLiveSeparator__DISPLAYED);
    }

    public static boolean isNewsArticlePicturesGalleryDisplayed(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__picturesGallery__DISPLAYED);
    }

    public static boolean isNewsArticleAuthorsDisplayed(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__authors__DISPLAYED);
    }

    public static boolean isNewsArticleForeTitleDisplayed(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__foreTitle__DISPLAYED);
    }

    public static boolean isNewsArticleNativeCommentsEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__nativeComments__ENABLED);
    }

    public static boolean isNewsArticleFacebookCommentsEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__facebookComments__ENABLED);
    }


    public static List<String> getNewsArticlePackageLayoutPrefixes(@NonNull Context context)
    {
        List<String> packageLayoutPrefixes = new ArrayList<>();

        // Copies the resource array into a new ArrayList. Each call therefore returns a separate,
        // modifiable list that a caller can change without affecting later calls.
        Collections.addAll(packageLayoutPrefixes, context.getResources().getStringArray(R.array.conf__news__article__packageLayoutPrefixes));

        return packageLayoutPrefixes;
    }

    public static boolean isNewsArticleWhatsAppEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__whatsApp__ENABLED);
    }

    public static boolean isNewsArticleSubscribersMarkEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__subscribers_mark_enabled);
    }


    public static boolean isNewsArticlePlayIconEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__play_icon_enabled);
    }

    public static boolean isNewsArticlePackageLayoutUppercaseEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__news__article__packageLayoutUpperCase__ENABLED);
    }

    public static int getNewsArticlePackageLayoutExternalMarginStandard(@NonNull Context context)
    {
        // Returns a plain integer resource rather than a dimension, so no density conversion is
        // applied; the same holds for the margin and label-size getters that follow.
        return context.getResources().getInteger(R.integer.article_item__packageLayout_external_margin_standard);
    }

    public static int getNewsArticlePackageLayoutExternalMarginLarge(@NonNull Context context)
    {
        return context.getResources().getInteger(R.integer.article_item__packageLayout_external_margin_large);
    }

    public static int getNewsArticlePackageLayoutLabelTextSizeDefault(@NonNull Context context)
    {
        return context.getResources().getInteger(R.integer.article_item__packageLayout__external__label_text_size_default);
    }

    public static int getNewsArticlePackageLayoutLabelTextSizeLarge(@NonNull Context context)
    {
        return context.getResources().getInteger(R.integer.article_item__packageLayout__external__label_text_size_large);
    }

    public static String getJSDidomi(@NonNull Context context)
    {
        return "";
    }

    // Sso configuration
    // ----------------------
    public static String getServicesSSOUrl()
    {
        // Like the other SSO getters, this one reads the proxy on each call, so a replaced proxy
        // takes effect at once with no cache to clear.
        return proxy.getUrlApi();
    }

    public static String getServicesSSOApiKey()
    {
        return proxy.getGoogleSSOApiKey();
    }

    public static String getServicesSSOSecretKey()
    {
        return proxy.getGoogleSSOSecret();
    }

    public static String getServicesSSOLoginManagerUrl()
    {
        return proxy.getLoginUrl();
    }

    public static String getServicesSSOLoginManagerUnitId()
    {
        // Returns the same proxy value as getServicesSSOProfileManagerUnitId.
        return proxy.getProfileUnitId();
    }

    public static String getServicesSSOPurchaseManagerLg()
    {
        return proxy.getPurchaseGroup();
    }

    public static String getServicesSSOPurchaseManagerAppId()
    {
        return proxy.getUrlApi();
    }

    public static String getServicesSSOPurchaseManagerPaymentIdConsumable()
    {
        // The consumable and subscription payment-id getters both return the single payment id
        // held by the proxy.
        return proxy.getPurchasePaymentId();
    }

    public static String getServicesSSOPurchaseManagerPaymentIdSubscription()
    {
        return proxy.getPurchasePaymentId();
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerOfferIdConsumable24h()
    {
        return "_";
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerOfferIdSubscriptionStart()
    {
        return "";
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerOfferIdSubscriptionPremium()
    {
        return "_";
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerCampaignStartMonth(@NonNull Context context)
    {
        return "0";
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerCampaignStartYear(@NonNull Context context)
    {
        return "0";
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerCampaignPremiumMonth(@NonNull Context context)
    {
        return "0";
    }

    @Deprecated
    public static String getServicesSSOPurchaseManagerCampaignPremiumYear(@NonNull Context context)
    {
        return "0";
    }

    public static String getServicesSSOProfileManagerUrl()
    {
        return proxy.getProfileUrl();
    }

    public static String getServicesSSOProfileManagerUnitId()
    {
        return proxy.getProfileUnitId();
    }

    public static String getServicesSSOProfileManagerOriginSite()
    {
        return proxy.getOriginSite();
    }

    public static List<RegistrationOptIn> getWebserviceSsoV2ProfileManagerOptIns()
    {
        // Builds one unchecked opt-in for each newsletter name the proxy lists, in the proxy's
        // order. A repeated name gives a repeated opt-in, and an empty newsletter list gives an
        // empty result.
        List<RegistrationOptIn> options = new ArrayList<>();

        for (String newsLetter : proxy.getNewsletters())
        {
            RegistrationOptIn option = new RegistrationOptIn();
            option.setId(newsLetter);
            // Lower-cases with Locale.ROOT so the description does not depend on the device
            // language. For example, a newsletter named SPORTS keeps SPORTS as its id and gets
            // sports as its description.
            option.setDescription(newsLetter.toLowerCase(Locale.ROOT));
            option.setChecked(false);
            options.add(option);
        }

        return options;
    }

    public static String getServicesSSOCookieCharlie(@NonNull Context context)
    {
        // Unlike the login-token cookie name below, which comes from the proxy, this cookie name
        // comes from a string resource.
        return context.getString(R.string.conf__services__sso__charlieCookie);
    }

    public static String getServicesSSOCookieLoginToken()
    {
        return proxy.getCookieNameLoginToken();
    }

    // Replica configuration
    //----------------------
    public static String getServicesReplicaUrl(@NonNull Context context)
    {
        // The context is not read; the URL comes from the proxy's newspaper URL.
        return proxy.getNewsPaperUrl();
    }

    // DPI Kiosk configuration
    //----------------------

    public static String getServicesSingleArticleScheme(@NonNull Context context)
    {
        return context.getString(R.string.conf__services__singleArticle__scheme);
    }

    public static String getServicesSingleDamArticleScheme(@NonNull Context context)
    {
        return context.getString(R.string.conf__services__singleDamArticle__scheme);
    }

    public static String getServicesSingleDamArticleFromUrlScheme(@NonNull Context context)
    {
        return context.getString(R.string.conf__services__singleDamArticle__url__scheme);
    }

    public static String getServicesSearchUrl(@NonNull Context context)
    {
        return context.getString(R.string.conf__services__search__url);
    }

    public static String getServicesDiverseThematicsPushsUrl(@NonNull Context context)
    {
        return context.getString(R.string.conf__services__diverse__thematicsPushs__url);
    }

    public static String[] getServicesDiverseExternalServices(@NonNull Context context)
    {
        return context.getResources().getStringArray(R.array.conf__services__diverse__externalServices);
    }

    public static String getServicesDiverseLinkedArticlesScheme(@NonNull Context context)
    {
        return context.getString(R.string.conf__services__diverse__linkedArticles_scheme);
    }

    // Newspaper configuration
    //------------------------
    public static String getReaderRadaeeLicenceCompany(@NonNull Context context)
    {
        return context.getString(R.string.conf_newspapers_radaeeLicenceCompany);
    }

    public static String getReaderRadaeeLicenceEmail(@NonNull Context context)
    {
        return context.getString(R.string.conf_newspapers_radaeeLicenceEmail);
    }

    public static String getReaderRadaeeLicenceKey(@NonNull Context context)
    {
        return context.getString(R.string.conf_newspapers_radaeeLicenceKey);
    }

    // InApp Purchase configuration
    // ---------------------------
    public static String getInAppLicenceKey()
    {
        // Both the proxy and its purchase config must be non-null. The licence key comes from the
        // purchase config, not from resources.
        return proxy.getPurchaseConfig().getInAppLicenceKey();
    }

    @Deprecated
    public static String getInAppConsumableSkuStore24h(@NonNull Context context)
    {
        return context.getString(R.string.conf__inApp__consumable__googleSkuStore__24h);
    }

    @Deprecated
    public static List<IInAppProduct> getInAppConsumableList(@NonNull Context context)
    {
        List<IInAppProduct> inAppConsumable24hList = new ArrayList<>();

        // Only product ids matching the 24h consumable string produce an entry; any other id is
        // dropped without error. A repeated id gives a repeated Consumable24h, and the order
        // follows the resource array.
        TypedArray typedArray = AndroidResourceHelper.getTypedArray(context, R.array.conf__inApp__consumable__list);

        List<String> productIDListString = AndroidResourceHelper.getStringItemsFromTypedArray(typedArray);

        for (String productID : productIDListString)
        {
            // Blank resource entries are skipped before any comparison is made.
            if (TextUtils.isEmpty(productID))
            {
                continue;
            }

            if (productID.equals(context.getString(R.string.conf__inApp__consumable__24H)))
            {
                inAppConsumable24hList.add(new Consumable24h());
            }
        }

        return inAppConsumable24hList;
    }

    public static String getInAppSubscriptionSkuStoreStartMonth(@NonNull Context context)
    {
        // Looks the product up by a fixed key in the proxy's purchase-config product map and casts
        // the result. The key must be present, because getSkuStore is called on the result without
        // a check. The context is not read. The three getters below use the same lookup, each with
        // its own key.
        return ((PurchaseConfig.Product) proxy.getPurchaseConfig().getProducts().get("subscriptionStartMonth")).getSkuStore();
    }

    public static String getInAppSubscriptionSkuStoreStartYear(@NonNull Context context)
    {
        return ((PurchaseConfig.Product) proxy.getPurchaseConfig().getProducts().get("subscriptionStartYear")).getSkuStore();
    }

    public static String getInAppSubscriptionSkuStorePremiumMonth(@NonNull Context context)
    {
        return ((PurchaseConfig.Product) proxy.getPurchaseConfig().getProducts().get("subscriptionPremiumMonth")).getSkuStore();
    }

    public static String getInAppSubscriptionSkuStorePremiumYear(@NonNull Context context)
    {
        return ((PurchaseConfig.Product) proxy.getPurchaseConfig().getProducts().get("subscriptionPremiumYear")).getSkuStore();
    }

    public static List<IInAppProduct> getInAppSubscriptionList(@NonNull Context context)
    {
        List<IInAppProduct> inAppSubscriptionList = new ArrayList<>();

        // The order of the resource array sets the order of the returned list. Blank entries, and
        // ids that match none of the four subscription strings, are skipped, and a repeated id
        // yields a repeated product. For example, entries holding the start-year id, a blank and
        // an unknown id give a list containing only a SubscriptionStartYear.
        TypedArray typedArray = AndroidResourceHelper.getTypedArray(context, R.array.conf__inApp__subscription__list);

        List<String> productIDListString = AndroidResourceHelper.getStringItemsFromTypedArray(typedArray);

        for (String productId : productIDListString)
        {
            if (TextUtils.isEmpty(productId))
            {
                continue;
            }

            if (productId.equals(context.getString(R.string.conf__inApp__subscription__START_MONTH)))
            {
                inAppSubscriptionList.add(new SubscriptionStartMonth());
            }
            else if (productId.equals(context.getString(R.string.conf__inApp__subscription__START_YEAR)))
            {
                inAppSubscriptionList.add(new SubscriptionStartYear());
            }
            else if (productId.equals(context.getString(R.string.conf__inApp__subscription__PREMIUM_MONTH)))
            {
                inAppSubscriptionList.add(new SubscriptionPremiumMonth());
            }
            else if (productId.equals(context.getString(R.string.conf__inApp__subscription__PREMIUM_YEAR)))
            {
                inAppSubscriptionList.add(new SubscriptionPremiumYear());
            }
        }

        return inAppSubscriptionList;
    }

    // DPI configuration
    //------------------
    public static double getDpiImageRatioMedium(@NonNull Context context)
    {
        TypedValue typedValue = new TypedValue();
        // Reads the raw resource value with references resolved, instead of calling getDimension,
        // so no unit conversion is applied. getFloat is meaningful only when the resource is
        // stored as a plain float item. The float is widened to double on return.
        context.getResources().getValue(R.dimen.conf__dpi__pictures__ratioMedium, typedValue, true);

        return typedValue.getFloat();
    }

    // Legal configuration
    //--------------------
    public static String getLegalDidomiApiKey(@NonNull Context context)
    {
        return context.getString(R.string.conf__legal__didomi__apiKey);
    }

    // Advertising configuration
    //--------------------------
    public static boolean isAdvertisingEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__advertising__general__ENABLED);
    }

    // WallyTags configuration
    //------------------------
    public static String getWallyTagsSite()
    {
        // Both tag values come from the proxy's ad config, while the enabled flag below comes from
        // a resource, so the two are configured independently.
        return proxy.getAdConfig().getWallyTagSite();
    }

    public static String getWallyTagsBaseUrl()
    {
        return proxy.getAdConfig().getWallyTagUrl();
    }

    public static boolean isWallyTagsAdvertisingEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__advertising__wallyTags__ENABLED);
    }

    // DFP configuration
    //------------------
    @Deprecated
    public static String getAdvertisingDFPLang(@NonNull Context context)
    {
        return context.getString(R.string.conf__advertising__dfp__lang);
    }

    @Deprecated
    public static String getAdvertisingDFPMainUnitId(@NonNull Context context)
    {
        return context.getString(R.string.conf__advertising__dfp__mainUnitId);
    }

    @Deprecated
    public static int getAdvertisingDFPHomePageCycle(@NonNull Context context)
    {
        return context.getResources().getInteger(R.integer.conf__advertising__dfp__homePage_cycle);
    }

    // References configuration
    //-------------------------
    public static List<Reference> getReferencesTerms(@NonNull Context context)
    {
        // Each terms entry in the resource supplies labels, and the proxy's URL config supplies
        // the matching link by position. The result has as many references as the resource has
        // entries.
        List<Reference> references = new ArrayList<>();

        // Get URL from web services configuration
        List<String> termsURL = new ArrayList<>();

        // These five URLs must keep the same order as the entries of the terms resource, since
        // entry i is paired with URL i.
        termsURL.add(proxy.getUrlsConfig().getCgu());
        termsURL.add(proxy.getUrlsConfig().getCgv());
        termsURL.add(proxy.getUrlsConfig().getLegals());
        termsURL.add(proxy.getUrlsConfig().getDataPolicy());
        termsURL.add(proxy.getUrlsConfig().getCookiePolicy());

        // Get labels from resources configuration
        List<TypedArray> TypedArrayList = AndroidResourceHelper.getTypedArrays(context, R.array.conf__references__terms);

        // A resource with more than five entries makes termsURL.get(i) throw
        // IndexOutOfBoundsException, while fewer entries leave the remaining URLs unused. Each
        // entry needs at least three string items. These fill the Reference's first, third and
        // fourth constructor arguments, with the URL in second place.
        for (int i = 0; i < TypedArrayList.size(); i++)
        {
            List<String> referencesString = AndroidResourceHelper.getStringItemsFromTypedArray(TypedArrayList.get(i));

            references.add(new Reference(referencesString.get(0), termsURL.get(i), referencesString.get(1), referencesString.get(2)));
        }

        return references;
    }

    public static String getReferencesTermsShare(@NonNull Context context)
    {
        return context.getString(R.string.conf__references__termes__share);
    }

    public static List<Reference> getReferencesSupport(@NonNull Context context)
    {
        List<Reference> supportList = new ArrayList<>();

        List<TypedArray> supportArrays = AndroidResourceHelper.getTypedArrays(context, R.array.conf__references__support);

        // Each support entry must hold at least four string items, passed in order to the
        // Reference constructor. A shorter entry throws IndexOutOfBoundsException.
        for (TypedArray supportArray : supportArrays)
        {
            List<String> supportString = AndroidResourceHelper.getStringItemsFromTypedArray(supportArray);

            supportList.add(new Reference(supportString.get(0), supportString.get(1), supportString.get(2), supportString.get(3)));
        }

        return supportList;
    }

    // Kiosk configuration
    //--------------------
    public static double getReaderKioskRationNewspaper(@NonNull Context context)
    {
        // Fixed value: the context is ignored and no resource or proxy value overrides it.
        return 1.25d;
    }

    // Legacy news screens configuration
    //----------------------------------
    public static boolean isGeneralDesignMenuItemKioskOnlyTextEnabled(@NonNull Context context)
    {
        return context.getResources().getBoolean(R.bool.conf__general__design__menuItemKioskOnlyText__ENABLED);
    }

    /**
     * The editions of the news: the sections of the main menu, each with the push list of its
     * options (push_list_id, "0" when none). Empty until the main menu was loaded.
     */
    public static List<NewsEdition> getNewsMenu(@NonNull Context context)
    {
        List<NewsEdition> editions = new ArrayList<>();
        // Reads only the level-one cache. A null result yields an empty list, never null, so
        // callers need no null check.
        List<DPISection> sections = NewsMenuManager.getInstance().getMainMenuFromCacheL1(context);
        if (sections != null) {
            for (DPISection section : sections) {
                // getOptions must be non-null for every section, since get is called on it
                // directly. For example, options holding push_list_id 12 give an edition carrying
                // 12, and options without that key give 0.
                String pushListId = section.getOptions().get("push_list_id");
                editions.add(new NewsEdition(section.getId(), section.getTitle(), pushListId != null ? pushListId : "0"));
            }
        }
        return editions;
    }

    /**
     * The address that the readers' stories are mailed to: the support contact's.
     */
    public static String getReferencesContactEvent(@NonNull Context context)
    {
        // Takes the second item of the support contact array, so the array needs at least two
        // items or ArrayIndexOutOfBoundsException is thrown. For a mailto URI, the scheme-specific
        // part is everything after the colon.
        return Uri.parse(context.getResources().getStringArray(R.array.conf__references__support__contact)[1]).getSchemeSpecificPart();
    }

    /**
     * A banner leads the first playlist of the wall when the ad config has a playlist banner.
     */
    public static boolean hasBannerInFirstPlaylist(@NonNull Context context)
    {
        // Stops at the first fixed ad that matches. Page and position are compared with the
        // literal first, so an ad with a null page or position simply does not match. The context
        // is not read.
        for (Ad ad : proxy.getAdConfig().getFixedAds()) {
            if ("playlist".equals(ad.getPage()) && "banner_top".equals(ad.getPosition())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The positions (1 for the first article) of the native ads of an article playlist, from the
     * ad config's fixed playlist natives.
     */
    public static int[] getAdvertisingDFPPositionsNativeAdsArticlePlaylist(@NonNull Context context)
    {
        List<Integer> positions = new ArrayList<>();
        for (Ad ad : proxy.getAdConfig().getFixedAds()) {
            // Positions are read only for ads whose page is playlist, because && short-circuits.
            // They keep the fixed-ads order and are neither sorted nor deduplicated. For example,
            // playlist/native1 at index 3, home/native at 5, playlist/banner_top and
            // playlist/native2 at 8 give [3, 8].
            if ("playlist".equals(ad.getPage()) && ad.getPosition().startsWith("native")) {
                positions.add(ad.getPositionIndex());
            }
        }
        // Unboxes the collected indices into a primitive array. No match gives an empty array
        // rather than null.
        int[] result = new int[positions.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = positions.get(i);
        }
        return result;
    }

    /**
     * The Teads placement of the in-article ad: the app configures none (0).
     */
    public static int getAdvertisingTeadsId(@NonNull Context context)
    {
        return 0;
    }
}
