/*
 * Routes ktor's log lines to Logger at verbose level, so they appear only while Logger.enabled is
 * set.
 */
package be.misafen.library.core.network

import be.misafen.library.core.logger.Logger
import io.ktor.client.plugins.logging.Logger as KtorLogger

/** Network logging settings. */
object Configuration {
    /** Whole requests and answers are logged when set. */
    var debug = false
}

/** Hands ktor's network log to [Logger]. */
class HttpClientLogger : KtorLogger {
    override fun log(message: String) = Logger.v(message)
}
