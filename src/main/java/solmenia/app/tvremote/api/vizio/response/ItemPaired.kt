/*
 * Gson reads the JSON key AUTH_TOKEN into authToken for a pairing result.
 */
package solmenia.app.tvremote.api.vizio.response

import com.google.gson.annotations.SerializedName

data class ItemPaired(
        @SerializedName("AUTH_TOKEN")
        val authToken: String
)
