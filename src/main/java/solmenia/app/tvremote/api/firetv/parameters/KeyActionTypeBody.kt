package solmenia.app.tvremote.api.firetv.parameters

//fire tv
data class KeyActionTypeBody(
	val keyActionType: String
)
