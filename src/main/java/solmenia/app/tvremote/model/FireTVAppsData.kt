/*
 * Wraps a list of FireTVApp entries in one object, under the field name apps.
 */
package solmenia.app.tvremote.model

data class FireTVAppsData(
        val apps: List<FireTVApp>
)
