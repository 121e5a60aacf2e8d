// Stand-in for the Didomi consent SDK (not served by any registry here). It shows no notice and
// no preferences screen. It becomes ready when initialize runs, then runs the onReady callbacks;
// consent answers come from the choices held in its UserStatus, empty until something records one.
package io.didomi.sdk;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import io.didomi.sdk.events.ReadyEvent;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.functionalinterfaces.DidomiEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Didomi {
    private static final String TAG = "Didomi";
    private static final Didomi INSTANCE = new Didomi();

    private final UserStatus userStatus = new UserStatus();
    private final List<DidomiCallable> pendingCallables = new ArrayList<>();
    private final List<DidomiEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean ready;

    public static Didomi getInstance() {
        return INSTANCE;
    }

    public void initialize(Application application, String apiKey, String localConfigurationPath,
                           String remoteConfigurationUrl, String providerId, boolean disableRemoteConfig) {
        // The configuration paths, URL, provider id and remote-config flag are dropped; only the
        // key is passed on.
        initialize(application, new DidomiInitializeParameters(apiKey));
    }

    /** Makes the SDK ready (no configuration to download here) and runs the waiting callbacks. */
    public void initialize(Application application, DidomiInitializeParameters parameters) {
        List<DidomiCallable> callables;
        synchronized (this) {
            if (ready) {
                return;
            }
            ready = true;
            callables = new ArrayList<>(pendingCallables);
            pendingCallables.clear();
        }
        for (DidomiEventListener listener : listeners) {
            listener.ready(new ReadyEvent());
        }
        for (DidomiCallable callable : callables) {
            run(callable);
        }
    }

    /** Runs the callback now if the SDK is ready, else once initialize has run. */
    public void onReady(DidomiCallable callable) {
        synchronized (this) {
            if (!ready) {
                pendingCallables.add(callable);
                return;
            }
        }
        run(callable);
    }

    private void run(DidomiCallable callable) {
        try {
            callable.call();
        } catch (Exception e) {
            Log.e(TAG, "onReady callback failed", e);
        }
    }

    public synchronized boolean isReady() {
        return ready;
    }

    /** No notice is ever shown. */
    public boolean isNoticeVisible() {
        return false;
    }

    /** Would show the consent notice: this stand-in has no notice to show. */
    public void setupUI(AppCompatActivity activity) {
    }

    /** Would open the preferences screen: this stand-in has none. */
    public void showPreferences(AppCompatActivity activity) {
    }

    public void addEventListener(DidomiEventListener listener) {
        listeners.add(listener);
    }

    public void removeEventListener(DidomiEventListener listener) {
        listeners.remove(listener);
    }

    /** No consent script to hand to web pages. */
    public String getJavaScriptForWebView() {
        return "";
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    /** True while no vendor has a recorded choice. */
    public boolean isUserConsentStatusPartial() {
        // Purposes are not looked at, and one vendor with any choice makes this false; Didomi's
        // check asks whether any required purpose or vendor still lacks a choice.
        UserStatus.Ids vendors = userStatus.getVendors().getGlobalConsent();
        return vendors.getEnabled().isEmpty() && vendors.getDisabled().isEmpty();
    }

    /** TRUE or FALSE from the recorded choice for this vendor, null when none was recorded. */
    public Boolean getUserConsentStatusForVendorAndRequiredPurposes(String vendorId) throws DidomiNotReadyException {
        if (!isReady()) {
            throw new DidomiNotReadyException();
        }
        // The vendor's required purposes are not checked on their own here; only the vendor's
        // global-consent sets decide.
        UserStatus.Ids vendors = userStatus.getVendors().getGlobalConsent();
        if (vendors.getEnabled().contains(vendorId)) {
            return Boolean.TRUE;
        }
        if (vendors.getDisabled().contains(vendorId)) {
            return Boolean.FALSE;
        }
        return null;
    }
}
