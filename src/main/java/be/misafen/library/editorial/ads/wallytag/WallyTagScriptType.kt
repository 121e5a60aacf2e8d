/*
 * Lists the ad script kinds that a WallyTag request can ask for; DFP is the only one.
 */
package be.misafen.library.editorial.ads.wallytag

/** The kind of ad script that the WallyTag service is asked for; [value] is its query value. */
enum class WallyTagScriptType(val value: String) {
    DFP("dfp"),
}
