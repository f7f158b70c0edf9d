package solmenia.app.tvremote.api.firetv.parameters

//fire tv
data class VerifyPinRequestBody(
	val pin: String
)
