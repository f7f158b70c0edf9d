package solmenia.app.tvremote.api.vizio.response

import com.google.gson.annotations.SerializedName

/**
 * The TV's reply to a pairing start; its token and challenge type go back with the PIN or cancel.
 */
data class ItemPairing(
        @SerializedName("PAIRING_REQ_TOKEN") val pairingReqToken: Int,
        @SerializedName("CHALLENGE_TYPE") val challengeType: Int
)
