package unnamed

import com.sendbird.android.yQd51pxD4k

// Upsert types that mark a message as successfully sent
private val sentStatuses: Set<yQd51pxD4k.yUlEn2vg80> =
    setOf(yQd51pxD4k.yUlEn2vg80.PENDING_TO_SUCCEEDED, yQd51pxD4k.yUlEn2vg80.FAILED_TO_SUCCEEDED)

/**
 * Keeps messages whose upsert type is in sentStatuses and returns their vZAIUmffYj values in a new
 * ArrayList, in input order.
 */
fun List<yQd51pxD4k>.filterMapToSentMessages() =
    filter { sentStatuses.contains(it.F8qdfC7KDZ) }
        .mapTo(ArrayList()) { it.vZAIUmffYj }
