/*
 * Lets each library declare its own flag enums, which one DevFlagsManager handles.
 */
package be.misafen.library.core.dev

/** A developer switch, stored under [prefName]. */
interface DevFlagInterface {
    val prefName: String
}
