// Stand-in for the Taboola SDK (not served by any registry here): the recommendation widget, a
// plain empty FrameLayout; fetchContent() has no Taboola server to ask, so it stays empty.
package com.taboola.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.taboola.android.listeners.TBLClassicListener;

public class TBLClassicUnit extends FrameLayout {
    private TBLClassicListener listener;
    private boolean interceptScroll;

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setListener(TBLClassicListener listener) {
        this.listener = listener;
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    public void fetchContent() {
    }
}
