package solmenia.app.tvremote.api.firetv.parameters

//fire tv
data class KeyAction(
	val keyActionType: String
)
