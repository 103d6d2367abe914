/*
 * Checks the Room-backed area cache through AppAreaDbRepository against an in-memory database.
 * Areas stored with insertAllArea become visible to HasCategoryDataCoroutine,
 * popularDestinationListLoader and getSlugCategoryValue, and the recent-item source trims each
 * search mode to its newest entries. setUp builds a fresh database and repository before every
 * test, and tearDown closes it, so no rows carry over from one test to the next. Each test runs
 * inside runBlocking, so the suspend calls finish before the assertions run.
 */
package unnamed

import android.app.Application
import androidx.room.Room
import com.belmelio.app.bl.data.cache.dao.BelmeLioDataBase
import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity
import com.belmelio.app.model.apparea.RecentItemModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The area cache that the splash prefetch fills (TimeStampRepository.loadCityAreas): areas stored
 * through AppAreaDbRepository are found by category, the popular destinations come back ordered
 * by weightage, and the recent-search trimming keeps only the newest items of a mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AreaCacheTest {
    private lateinit var db: BelmeLioDataBase
    private lateinit var repository: AppAreaDbRepository

    @Before
    fun setUp() {
        // allowMainThreadQueries lets Room accept queries issued from the test thread, which
        // Robolectric runs as the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BelmeLioDataBase::class.java)
            .allowMainThreadQueries()
            .build()
        // Each data source wraps a DAO of this same database together with its mapper, so what one
        // call inserts, the others read back.
        repository = AppAreaDbRepository(
            AreaDataDbSourceImpl(db.provinceDao(), ProvinceMapper()),
            RecentItemDbSourceImpl(db.propertyCategoryDao(), RecentItemMapper),
            HotelItemDbSourceImpl(db.hotelDao(), HotelItemMapper())
        )
    }

    @After
    fun tearDown() = db.close()

    /**
     * The first field joins category and slug, so area("bogor", "city", ...) gets "city-bogor",
     * the value getSlugCategoryValue should return. The slug fills three text fields, weightage
     * and the popular flag come from the arguments, and the remaining fields are null, zero, false
     * or a fixed country string.
     */
    private fun area(slug: String, category: String, weightage: Double, popular: Boolean) = ProvinceListEntity(
        "$category-$slug", category, slug, slug, slug, "Indonesia", null, null, null, weightage, 0.0,
        null, null, null, null, null, null, null, null, null, null, popular, false, null, null, null,
        null, null, null, null, false, false
    )

    @Test
    fun prefetchedAreasAreFoundByCategory() = runBlocking {
        // The category starts with no data, so the later true can only come from the insert.
        assertFalse(HasCategoryDataCoroutine(repository, "city").hasCategoryData())
        insertAllArea(repository, listOf(
            area("bandung", "city", 2.0, true), area("jakarta", "city", 1.0, true),
            area("bogor", "city", 0.5, false), area("kuta", "area", 1.0, true)
        ))

        assertTrue(HasCategoryDataCoroutine(repository, "city").hasCategoryData())
        // Only popular rows of the "city" category qualify: bogor is not popular and kuta is in
        // "area". Jakarta (1.0) comes before bandung (2.0), so the order is ascending weightage.
        assertEquals(listOf("jakarta", "bandung"), popularDestinationListLoader(repository, "city").map { it.slug })
        assertEquals("city-bogor", repository.getSlugCategoryValue("bogor", "city"))
        // A slug looked up under the wrong category gives an empty string, not null or an
        // exception.
        assertEquals("", repository.getSlugCategoryValue("bogor", "area"))
    }

    @Test
    fun recentSearchesKeepTheNewestOfTheirMode() = runBlocking {
        val source = repository.recentItemDbSource
        for (i in 1..4) {
            // Items s1 to s4 get search times 1 to 4, so a later item has a larger time.
            source.insertRecentItem(RecentItemModel(uniqueSlug = "u$i", slug = "s$i", searchTimeBelmeLio = i.toLong(), isBelmeLioItem = true))
        }
        // Trimming to 2 keeps only s4 and s3, which come back newest first even though the read
        // allows 10.
        source.deleteRecentItemBelmeLio(2)

        assertEquals(listOf("s4", "s3"), source.getAllBelmelioRecentItem(10).map { it.slug })
    }

    @Test
    fun trimmingOneModeKeepsTheOthersItems() = runBlocking {
        val source = repository.recentItemDbSource
        // One item per mode; trimming each mode to one item must leave the other mode's item in
        // place.
        source.insertRecentItem(RecentItemModel(uniqueSlug = "l", slug = "l", isLongStayItem = true))
        source.insertRecentItem(RecentItemModel(uniqueSlug = "b", slug = "b", isBelmeLioItem = true))
        source.deleteRecentItemBelmeLio(1)
        source.deleteRecentItemLongStay(1)

        assertEquals(listOf("l"), source.getAllLongStayRecentItem(10).map { it.slug })
        assertEquals(listOf("b"), source.getAllBelmelioRecentItem(10).map { it.slug })
    }
}
