package unnamed

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity

/**
 * Maps the areas of /api/v14/areas to rows of rd_province. The API model and the entity are one
 * class (ProvinceListModel = ProvinceListEntity), so this only copies the list into the ArrayList
 * that ProvinceDao.saveProvinces takes.
 */
class ProvinceMapper {
    fun toArrayList(areaListItem: List<ProvinceListEntity>): ArrayList<ProvinceListEntity> = ArrayList(areaListItem)
}
