/*
 * Posts the text as a keyboard request body. remoteApi must be set first, because !! throws when
 * it is null.
 */
package app.firetv.pairing

import solmenia.app.tvremote.api.firetv.parameters.KeyboardTextRequestBody

class KeyboardTextJob (val params: Map<String, String>, val text: String) {

    suspend fun run () = FireTvHelper.remoteApi!!.sendKeyboardString(params, KeyboardTextRequestBody(text))
}
