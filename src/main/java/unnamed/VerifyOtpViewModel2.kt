/*
 * Injectable BaseRepository subclass holding a VerifyOtpSource, with no members of its own.
 */
package unnamed

import javax.inject.Inject

class VerifyOtpViewModel2 @Inject constructor(private val verifyOtpSource: VerifyOtpSource)
    : BaseRepository()
