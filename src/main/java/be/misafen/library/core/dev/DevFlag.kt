/*
 * The core library's developer switches, each with the key it is stored under.
 */
package be.misafen.library.core.dev

/** Dev flags of the core library. */
enum class DevFlag(override val prefName: String) : DevFlagInterface {
    NETWORK_LOGGING("network_logging"),
}
