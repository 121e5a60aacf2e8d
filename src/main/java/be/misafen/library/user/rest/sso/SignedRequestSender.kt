package be.misafen.library.user.rest.sso

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder

/**
 * Signs each outgoing request before handing it to the next sender.
 */
class SignedRequestSender(private val signatureBuilder: SignatureBuilder)  : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {

    override suspend operator fun invoke(sender: Sender, builder: HttpRequestBuilder): HttpClientCall {
        // Signing must come before execute, because the same builder is sent afterwards and must
        // already carry any signing changes.
        signatureBuilder.signedRequest(builder)

        return sender.execute(builder)
    }
}
