package be.misafen.library.newspapers.analytics

/**
 * Map key for the supplement name in Piano newspaper parameters.
 */
internal const val KEY_TYPE_REPLICA = "typeReplica"
