package unnamed

import javax.inject.Inject

/**
 * The repository VerificationViewModel is built with (Hilt graph binding 52).
 */
class VerificationRepository @Inject constructor(val verificationSource: VerificationSource) : BaseRepository()
