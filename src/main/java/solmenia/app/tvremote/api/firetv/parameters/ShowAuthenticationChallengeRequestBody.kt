package solmenia.app.tvremote.api.firetv.parameters

//fire tv
data class ShowAuthenticationChallengeRequestBody(
	val friendlyName: String
)
