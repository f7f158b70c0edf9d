package solmenia.app.tvremote.api.firetv.parameters

//fire tv
data class ScanRequestBody(
	val direction: String,
	val keyAction: KeyAction
)
