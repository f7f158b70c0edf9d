package solmenia.app.tvremote.api.firetv.parameters

//fire tv
data class KeyboardTextRequestBody(
	val text: String
)
