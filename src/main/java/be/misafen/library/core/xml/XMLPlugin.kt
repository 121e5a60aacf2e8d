/*
 * Adds a response transformer to a ktor client. When the requested body type has a registered
 * handler factory and the body is still a raw byte channel, the whole body is read as text and
 * parsed with a new handler, and the parsed result replaces the body for the later pipeline steps.
 */
package be.misafen.library.core.xml

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.io.readString

/**
 * A ktor client plugin that decodes XML answers: a body asked for as a type that has a handler is
 * parsed with a new handler of that type.
 */
class XMLPlugin(val parser: XMLParserInterface, val handlers: Map<TypeInfo, () -> XMLHandler<*>>) {

    class Config {
        var parser: XMLParserInterface = XMLParser()
        val handlers = mutableMapOf<TypeInfo, () -> XMLHandler<*>>()
    }

    companion object Feature : HttpClientPlugin<Config, XMLPlugin> {
        override val key = AttributeKey<XMLPlugin>("XMLPlugin")

        /**
         * The handlers are copied at prepare, so later changes to the Config map don't reach the
         * plugin.
         */
        override fun prepare(block: Config.() -> Unit) = Config().apply(block).let { XMLPlugin(it.parser, it.handlers.toMap()) }

        override fun install(plugin: XMLPlugin, scope: HttpClient) {
            // Runs in the Transform phase and looks the body's exact requested TypeInfo up in the
            // handlers map.
            scope.responsePipeline.intercept(HttpResponsePipeline.Transform) { (info, body) ->
                val handler = plugin.handlers[info] ?: return@intercept
                // Types with no handler, and bodies already turned into something other than a
                // byte channel, pass on untouched.
                if (body !is ByteReadChannel) return@intercept
                val text = body.readRemaining().readString()
                // A new handler for each response keeps parse state apart; a null result from the
                // handler throws.
                proceedWith(HttpResponseContainer(info, plugin.parser.parse(handler(), text)!!))
            }
        }
    }
}
