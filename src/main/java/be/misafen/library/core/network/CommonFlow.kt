/*
 * Wraps any Flow by delegation, so collecting a CommonFlow collects the original flow unchanged.
 */
package be.misafen.library.core.network

import kotlinx.coroutines.flow.Flow

/** A flow under a type that the app's shared code can name. */
class CommonFlow<T>(origin: Flow<T>) : Flow<T> by origin

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
