/*
 * Builds a JSON PUT to the TV's pairing/cancel path from the saved host and device id plus the
 * item's challenge type and request token, and runs it synchronously. Because execute blocks,
 * cancel must run off the main thread, as VizioPairingTask does on Dispatchers.IO.
 */
package vizioremote

import app.firetv.pairing.lanHttpClient
import app.firetv.pairing.tvUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import solmenia.app.tvremote.api.vizio.response.ItemPairing

/** The Vizio TV being PIN-paired (https on port 7345, self-signed; address setting "vizio.url"). */
class VizioPairingController {

    /** The TV's address and this phone's id with it, set when pairing starts. */
    @JvmField var host: String? = null
    @JvmField var deviceId: String? = null

    /** Tells the TV to drop the pending pairing [item]; false when none is pending or the TV refuses. */
    fun cancel(item: ItemPairing): Boolean {
        // With no host, no request is made at all.
        val ip = host ?: return false
        val body = JSONObject(
            mapOf(
                "DEVICE_ID" to deviceId,
                "CHALLENGE_TYPE" to item.challengeType,
                "RESPONSE_VALUE" to "1111",
                "PAIRING_REQ_TOKEN" to item.pairingReqToken
            )
        ).toString()
        val request = Request.Builder()
            .url(tvUrl("vizio.url", "https://%s:7345/", ip) + "pairing/cancel")
            .put(body.toRequestBody("application/json".toMediaType()))
            .build()
        // use closes the response even though the result is returned from inside the block;
        // network failures propagate to the caller as exceptions.
        lanHttpClient().newCall(request).execute().use { return it.isSuccessful }
    }
}
