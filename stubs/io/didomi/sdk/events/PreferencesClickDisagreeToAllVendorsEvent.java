// Stand-in for the Didomi consent SDK (not served by any registry here): the event that
// DidomiEventListener.preferencesClickDisagreeToAllVendors receives. It carries no data.
package io.didomi.sdk.events;

public class PreferencesClickDisagreeToAllVendorsEvent {
}
