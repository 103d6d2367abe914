package unnamed

/**
 * VerificationSource over AppRetrofitService, as the Hilt graph builds it.
 */
class VerificationRemoteSource(private val appRetrofitService: AppRetrofitService) : VerificationSource
