package unnamed

/**
 * The backend of VerificationViewModel (bound in the Hilt graph); no screen calls it, so it has no
 * calls of its own.
 */
interface VerificationSource
