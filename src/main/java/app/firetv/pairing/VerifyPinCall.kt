/*
 * Sends a fresh random request id on every call and posts the PIN through remoteApi. It returns
 * the raw Retrofit response so the caller judges success. A null remoteApi throws
 * IllegalStateException before any request.
 */
package app.firetv.pairing

import app.firetv.pairing.FireTvHelper.remoteApi
import solmenia.app.tvremote.api.firetv.parameters.VerifyPinRequestBody
import solmenia.app.tvremote.api.firetv.response.VerifyPinResponseBody
import retrofit2.Response
import java.util.UUID

suspend fun VerifyPinCall(pin: String): Response<VerifyPinResponseBody> {
    val headers = mapOf(
        "x-api-key" to "YOUR_API_KEY",
        "X-Amzn-Request-Id" to UUID.randomUUID().toString(),
        "Content-Type" to "application/json; charset=utf-8"
    )
    val pinRequest = VerifyPinRequestBody(pin)
    val verifyPinResponse = checkNotNull(remoteApi).verifyPin(headers, pinRequest)

    return verifyPinResponse
}
