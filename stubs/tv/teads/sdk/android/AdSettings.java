// Stand-in for the Teads SDK (not served by any registry here): the settings of an inRead ad
// load (the page url).
package tv.teads.sdk.android;

public class AdSettings {
    private final String pageUrl;

    private AdSettings(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public static class Builder {
        private String pageUrl;

        public Builder pageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public AdSettings build() {
            return new AdSettings(pageUrl);
        }
    }
}
