// Stand-in for the Teads SDK (not served by any registry here): the inRead ad, a plain empty
// FrameLayout. No ad server answers here: load() shows nothing and calls no listener.
package tv.teads.sdk.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InReadAdView extends FrameLayout {
    private int pid;
    private TeadsListener listener;

    public InReadAdView(Context context) {
        super(context);
    }

    public InReadAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setListener(TeadsListener listener) {
        this.listener = listener;
    }

    public void enableDebug() {
    }

    public void load(AdSettings settings) {
    }

    public void clean() {
        listener = null;
    }
}
