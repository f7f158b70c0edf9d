package solmenia.app.tvremote.model

/**
 * An app on the connected Fire TV, as listed in R.raw.firetvapps and by the TV's app list.
 */
data class FireTVApp(
        val appId: String,
        val name: String,
        val iconUrl: String,
        val isInstalled: Boolean,
        var isFavorite: Boolean
)
