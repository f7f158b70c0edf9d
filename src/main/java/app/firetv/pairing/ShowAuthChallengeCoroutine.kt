/*
 * Asks the Fire TV API to show an authentication challenge, naming this device "TVRemote:" plus
 * its model.
 */
package app.firetv.pairing

import android.os.Build
import solmenia.app.tvremote.api.firetv.parameters.ShowAuthenticationChallengeRequestBody
import java.util.UUID

 /**
  * The !! throws if remoteApi is still null.
  */
 suspend fun showAuthChallenge() =
  FireTvHelper.remoteApi!!.showAuthenticationChallenge(
        mapOf(
            "x-api-key" to "YOUR_API_KEY",
            "X-Amzn-Request-Id" to UUID.randomUUID().toString(),
            "Content-Type" to "application/json; charset=utf-8"
        ),
        ShowAuthenticationChallengeRequestBody("TVRemote:" + Build.MODEL)
    )
