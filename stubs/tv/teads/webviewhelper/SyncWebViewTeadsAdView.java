// Stand-in for the Teads web view helper (not served by any registry here): would place an
// inRead ad in a slot of the article's web page. No ad ever loads here, so the slot stays empty
// and every call is accepted and does nothing.
package tv.teads.webviewhelper;

import android.view.View;
import android.view.ViewGroup;

import tv.teads.webviewhelper.baseView.ObservableWebView;

public class SyncWebViewTeadsAdView {
    private final ObservableWebView webView;
    private final View adView;
    private final Listener listener;
    private final String selector;

    public SyncWebViewTeadsAdView(ObservableWebView webView, View adView, Listener listener, String selector) {
        this.webView = webView;
        this.adView = adView;
        this.listener = listener;
        this.selector = selector;
    }

    /**
     * Injects no script, so the listener's onHelperReady never runs, whereas the helper's version
     * injects one to find the selector's slot.
     */
    public void injectJS() {
    }

    public void updateSlot(float ratio) {
    }

    public void displayAd() {
    }

    public void closeAd() {
    }

    public void clean() {
    }

    public interface Listener {
        void onHelperReady(ViewGroup adContainer);
    }
}
