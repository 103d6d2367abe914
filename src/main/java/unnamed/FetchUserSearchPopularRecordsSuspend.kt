/*
 * Collects the data source's popular records for a search prefix into a new list; a null or empty
 * result, or any exception, yields an empty list.
 */
package unnamed

import com.belmelio.app.bl.data.intf.AreaItemInterface

suspend fun AppAreaDbRepository.fetchUserSearchPopularRecordsSuspend(prefixQuery:String):ArrayList<AreaItemInterface?>
{
   return try {
        val userPopularRecords = ArrayList<AreaItemInterface?>();
        val result=areaDataDbSource.getUserSearchPopularItemList(prefixQuery);
        if(result.isNullOrEmpty() == false)
            userPopularRecords.addAll(result as ArrayList<AreaItemInterface?>)
        userPopularRecords
    } catch (ex: Exception) {
        ArrayList<AreaItemInterface?>();
    }
}
