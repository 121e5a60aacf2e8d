// Stand-in for the Smart AdServer display SDK (not served by any registry here): where an ad is
// asked for (site, page, format) and its keyword targeting.
package com.smartadserver.android.library.model;

public class SASAdPlacement {
    private final int siteId;
    private final int pageId;
    private final int formatId;
    private final String keywordTargeting;

    public SASAdPlacement(int siteId, int pageId, int formatId, String keywordTargeting) {
        this.siteId = siteId;
        this.pageId = pageId;
        this.formatId = formatId;
        this.keywordTargeting = keywordTargeting;
    }
}
