/*
 * Exposes an injected FilterDbSource as its only member.
 */
package unnamed

import javax.inject.Inject

class FilterRepository @Inject constructor(val filterDbSource: FilterDbSource)
