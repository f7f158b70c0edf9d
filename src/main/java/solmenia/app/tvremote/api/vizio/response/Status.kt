/*
 * Gson fills result and detail from the RESULT and DETAIL JSON keys.
 */
package solmenia.app.tvremote.api.vizio.response

import com.google.gson.annotations.SerializedName

data class Status(
        @SerializedName("RESULT") val result: String,
        @SerializedName("DETAIL") val detail: String
)
