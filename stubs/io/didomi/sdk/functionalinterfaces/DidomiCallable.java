// Stand-in for the Didomi consent SDK (not served by any registry here): the callback that
// Didomi.onReady runs once the SDK is ready.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call() throws Exception;
}
