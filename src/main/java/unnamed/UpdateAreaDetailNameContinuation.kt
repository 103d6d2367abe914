/*
 * Works out a display name for an area entity, first looking it up by slug when none is passed in.
 * The entity's category picks the path. It can return the entity's own name, call `requestAsync`
 * with the name and country, or pass the most specific non-empty parent id to
 * `loadBookingSession`. Any exception other than cancellation is swallowed. In that case, and for
 * categories not matched, the result is the entity's name or `uniqueSlug`.
 */
package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.BookingSessionModel
import unnamed.AppAreaDbRepository
import unnamed.AppUtils.fetchSearchResult as requestAsync
import unnamed.FlowLauncher.loadBookingSession
import kotlin.coroutines.cancellation.CancellationException

suspend fun updateAreaDetailName(
    entityModel: ProvinceListEntity?,
    areaId: String?,
    areaRepository: AppAreaDbRepository,
    bookingSession: BookingSessionModel
): String? {
    var entity = entityModel
    if (entity == null) {
        // A null or empty `areaId` skips the repository lookup entirely.
        entity = if (areaId.isNullOrEmpty()) null else areaRepository.getProvinceBySlug(areaId)
    }
    if (entity == null) {
        // With no entity at all the result is an empty string, not null.
        return ""
    }

    try {
        when (entity.category) {
            "sub_city" -> {
                // A `sub_city` checks its parent ids from city to province, and goes to
                // `requestAsync` only when both are empty.
                if (entity.cityId.isNullOrEmpty()) {
                    if (entity.provinceId.isNullOrEmpty()) {
                        return requestAsync(entity.name ?: "", entity.countryName ?: "")
                    }
                    return loadBookingSession(areaRepository, bookingSession, entity.name, entity.provinceId)
                }
                return loadBookingSession(areaRepository, bookingSession, entity.name, entity.cityId)
            }
            "province" -> return entity.name ?: entity.uniqueSlug
            "area" -> {
                // Parent ids are tried from narrowest to broadest: district, sub-city, city, then
                // province. For example, an area with empty `districtId` and `subCityId` but a set
                // `cityId` passes `cityId`.
                if (entity.districtId.isNullOrEmpty()) {
                    if (entity.subCityId.isNullOrEmpty()) {
                        if (entity.cityId.isNullOrEmpty()) {
                            if (entity.provinceId.isNullOrEmpty()) {
                                return requestAsync(entity.name ?: "", entity.countryName ?: "")
                            }
                            return loadBookingSession(areaRepository, bookingSession, entity.name, entity.provinceId)
                        }
                        return loadBookingSession(areaRepository, bookingSession, entity.name, entity.cityId)
                    }
                    return loadBookingSession(areaRepository, bookingSession, entity.name, entity.subCityId)
                }
                return loadBookingSession(areaRepository, bookingSession, entity.name, entity.districtId)
            }
            "city" -> {
                // The country name only decides the path here. Without one, the fallback is
                // `slug`, not `uniqueSlug`.
                if (entity.countryName.isNullOrEmpty()) {
                    return entity.name ?: entity.slug
                }
                return requestAsync(entity.name ?: "", entity.countryName ?: "")
            }
            "district" -> {
                if (entity.subCityId.isNullOrEmpty()) {
                    if (entity.cityId.isNullOrEmpty()) {
                        if (entity.provinceId.isNullOrEmpty()) {
                            return requestAsync(entity.name ?: "", entity.countryName ?: "")
                        }
                        return loadBookingSession(areaRepository, bookingSession, entity.name, entity.provinceId)
                    }
                    return loadBookingSession(areaRepository, bookingSession, entity.name, entity.cityId)
                }
                return loadBookingSession(areaRepository, bookingSession, entity.name, entity.subCityId)
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the generic catch below does not hide the caller coroutine
        // being cancelled.
        throw e
    } catch (e: Exception) {
        // on any failure fall back to the entity's own name below
    }

    // Reached for an unmatched category or after a swallowed exception.
    return entity.name ?: entity.uniqueSlug
}
