// Stand-in for the Didomi consent SDK (not served by any registry here): the user's consent
// choices, ids of purposes and vendors kept in sets. They start empty: no choice has been made
// until something adds to them.
package io.didomi.sdk;

import java.util.LinkedHashSet;
import java.util.Set;

public class UserStatus {
    private final Purposes purposes = new Purposes();
    private final Vendors vendors = new Vendors();

    public Purposes getPurposes() {
        return purposes;
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static class Purposes {
        private final Ids consent = new Ids();

        public Ids getConsent() {
            return consent;
        }
    }

    public static class Vendors {
        private final Ids consent = new Ids();
        private final Ids globalConsent = new Ids();

        public Ids getConsent() {
            return consent;
        }

        /** Vendors enabled or disabled once purposes and legitimate interests are both counted. */
        public Ids getGlobalConsent() {
            return globalConsent;
        }
    }

    public static class Ids {
        private final Set<String> enabled = new LinkedHashSet<>();
        private final Set<String> disabled = new LinkedHashSet<>();

        /**
         * These are live, mutable sets, so adding to them changes Didomi's consent answers;
         * Didomi's own getUserStatus gives a fresh snapshot.
         */
        public Set<String> getEnabled() {
            return enabled;
        }

        public Set<String> getDisabled() {
            return disabled;
        }
    }
}
