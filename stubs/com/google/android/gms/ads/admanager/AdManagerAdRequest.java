// Stand-in for the Google Mobile Ads API (not served by any registry here): an Ad Manager ad
// request, its custom targeting and network extras.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdManagerAdRequest {
    private final Map<String, List<String>> customTargeting;
    private final Map<Class<?>, Bundle> networkExtras;

    /**
     * This stub keeps copies of the builder's targeting and extras but gives no getter for them,
     * unlike the library's request, so nothing can read them back.
     */
    private AdManagerAdRequest(Builder builder) {
        this.customTargeting = new LinkedHashMap<>(builder.customTargeting);
        this.networkExtras = new LinkedHashMap<>(builder.networkExtras);
    }

    public static class Builder {
        private final Map<String, List<String>> customTargeting = new LinkedHashMap<>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            List<String> values = new ArrayList<>();
            values.add(value);
            customTargeting.put(key, values);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, new ArrayList<>(values));
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            Bundle bundle = networkExtras.get(adapterClass);
            if (bundle == null) {
                networkExtras.put(adapterClass, new Bundle(extras));
            } else {
                bundle.putAll(extras);
            }
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
