// Stand-in for the Smart AdServer display SDK (not served by any registry here): a loaded native
// ad and its parts. The stand-in loads none, so none is ever made and every part would be empty.
package com.smartadserver.android.library.model;

import android.view.View;

public class SASNativeAdElement {
    private SASNativeAdElement() {
    }

    public Object getMediaElement() {
        return null;
    }

    public ImageElement getIcon() {
        return null;
    }

    public ImageElement getCoverImage() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getSponsored() {
        return null;
    }

    public String getClickUrl() {
        return null;
    }

    /**
     * Does nothing, unlike the Smart SDK, which registers the view for click and impression
     * tracking.
     */
    public void registerView(View view) {
    }

    public static class ImageElement {
        private final String url;

        private ImageElement(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
