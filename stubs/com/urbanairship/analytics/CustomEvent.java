// Stand-in for the Airship SDK (not served by any registry here): a named analytics event with
// String and boolean properties; track() has no Airship server to send it to.
package com.urbanairship.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomEvent {
    private final String name;
    private final Map<String, Object> properties;

    private CustomEvent(String name, Map<String, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public void track() {
    }

    public static class Builder {
        private final String name;
        private final Map<String, Object> properties = new LinkedHashMap<>();

        private Builder(String name) {
            this.name = name;
        }

        /**
         * Airship's builder also takes int, long, double and JSON values; here only String and
         * boolean are taken.
         */
        public Builder addProperty(String key, String value) {
            properties.put(key, value);
            return this;
        }

        public Builder addProperty(String key, boolean value) {
            properties.put(key, value);
            return this;
        }

        public CustomEvent build() {
            return new CustomEvent(name, properties);
        }
    }
}
