// Stand-in for the Didomi consent SDK (not served by any registry here): the settings that
// Didomi.initialize takes; only the API key is used by the app.
package io.didomi.sdk

class DidomiInitializeParameters(val apiKey: String)
