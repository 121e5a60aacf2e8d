// Stand-in for Airship's in-app automation (not served by any registry here): the on/off switch
// of in-app messages. No message exists without Airship's servers, so none is shown.
package com.urbanairship.automation;

public class InAppAutomation {
    private static final InAppAutomation INSTANCE = new InAppAutomation();
    private boolean enabled = true;

    public static InAppAutomation shared() {
        return INSTANCE;
    }

    /**
     * Only stored; nothing here reads it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
