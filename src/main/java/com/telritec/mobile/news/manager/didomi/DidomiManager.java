/*
 * Applies Didomi consent to a list of vendor factories. initialize sets up the SDK with the
 * configured API key. setFactories stores the factories and immediately makes those marked
 * required. activate waits for the SDK to be ready, then makes all factories unless consent is
 * partial, shows the consent UI, and makes all factories again on each consent change. hasConsent
 * and isInstantiated report a Vendor's consent and setup state, and injectWebviewConsent hands the
 * SDK's web view script to a callback.
 */
package com.telritec.mobile.news.manager.didomi;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.telritec.mobile.news.app.AppConfigurator;
import com.telritec.mobile.news.interfaces.manager.IDidomiCallback;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.ArrayList;

import tv.teads.webviewhelper.baseView.ObservableWebView;

public class DidomiManager {
    public static final String TAG = DidomiManager.class.getSimpleName();

    private static DidomiManager sInstance = new DidomiManager();

    /**
     * Replaced as a whole by setFactories. Until then it is empty, so makeAll does nothing and
     * isInstantiated returns false.
     */
    private ArrayList<IDidomi> mFactories = new ArrayList<IDidomi>();

    /**
     * Each constant carries the vendor id passed to the Didomi consent query; some ids are numeric
     * strings and others are named keys.
     */
    public enum Vendor {
        AIRSHIP("c:airship"),
        CXENSE("412"),
        FACEBOOK("facebook"),
        GEMIUS("328"),
        GOOGLE("google"),
        ACPM("onenext"),
        OUTBRAIN("164"),
        TABOOLA("42"),
        TEADS("132"),
        TWITTER("twitter"),
        VIEWPAY("571"),
        XITI("xiti"),
        WEBORAMA("284");

        private String id;

        Vendor(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static DidomiManager getInstance() {
        return sInstance;
    }

    /**
     * Any exception during SDK setup is logged and swallowed, so app startup continues.
     */
    public void initialize(Application app) {
        try {
            Didomi.getInstance().initialize(app,
                    AppConfigurator.getLegalDidomiApiKey(app),
                    null,
                    null,
                    null,
                    false);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    public void setFactories(Context context, ArrayList<IDidomi> factories) {
        // Stores the caller's list itself rather than a copy. Required factories are made at once,
        // before any consent is known, while the rest wait for activate or a consent change.
        this.mFactories = factories;

        for (IDidomi factory : factories) {
            if (factory.isRequired()) {
                factory.make(context);
            }
        }
    }

    public void activate(final AppCompatActivity activity) {
        try {
            Didomi.getInstance().onReady(() -> {
                // When consent is only partial, no factory is made here; they run later from the
                // consent-changed listener.
                if (!Didomi.getInstance().isUserConsentStatusPartial()) {
                    makeAll(activity);
                }

                Didomi.getInstance().setupUI(activity);

                // Re-apply every vendor once the user changes the consent
                Didomi.getInstance().addEventListener(new EventListener() {
                    @Override
                    public void consentChanged(ConsentChangedEvent event) {
                        makeAll(activity);
                    }
                });
            });
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Makes every stored factory in list order, whatever its isRequired value. Each factory checks
     * its own consent inside make.
     */
    final void makeAll(final Context context) {
        for (final IDidomi factory : mFactories) {
            factory.make(context);
        }
    }

    public boolean hasConsent(Vendor vendor) {
        try {
            if (Didomi.getInstance().isReady()) {
                // A null status counts as no consent, and an SDK that isn't ready also yields
                // false.
                return Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes(vendor.getId()) != null ? Didomi.getInstance().getUserConsentStatusForVendorAndRequiredPurposes(vendor.getId()) : false;
            }
        }
        catch (DidomiNotReadyException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return false;
    }

    public boolean isInstantiated(Vendor vendor) {
        // The first factory with a matching vendor decides the result; a vendor with no factory
        // returns false.
        for (IDidomi factory : mFactories) {
            if (factory.getVendor() == vendor) {
                return factory.isInstantiated();
            }
        }

        return false;
    }

    public void injectWebviewConsent(ObservableWebView webView, IDidomiCallback didomiCallback) {
        // The callback gets the script once the SDK is ready. If registering with onReady throws,
        // it receives null instead.
        try {Didomi.getInstance().onReady(() -> {
                didomiCallback.jsIsInjected(Didomi.getInstance().getJavaScriptForWebView());
            });
        } catch (Exception e) {
            Log.i("telritec", "ERROR CATCH : " + e.getMessage());
            didomiCallback.jsIsInjected(null);
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
