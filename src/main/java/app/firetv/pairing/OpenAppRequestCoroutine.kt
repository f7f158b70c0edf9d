/*
 * Sends the open-app request through remoteApi, throwing if it is unset.
 */
package app.firetv.pairing

suspend fun openAppRequestCoroutine(headers: Map<String, String>, appId: String) =
    FireTvHelper.remoteApi!!.openApp(headers, appId)
