package unnamed;

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Data access for ProvinceListEntity. The boxed Boolean and Float results can be null.
 */
public interface ProvinceRepository2 extends BaseDao<ProvinceListEntity> {

    /**
     * Varargs: any number of ids may be passed, and none may be null.
     */
    ArrayList findProvincesByIds(@NotNull String... provinceIds);

    String getProvinceById(@NotNull String id);

    void saveProvinces(@NotNull ArrayList<ProvinceListEntity> provinces);

    String getProvinceName(@NotNull String id);

    ArrayList findProvincesByRegion(@NotNull String region, @NotNull String country);

    ArrayList findProvincesByName(@NotNull String provinceName);

    Boolean isProvinceAvailable(@NotNull String id);

    /**
     * Takes a continuation in the Kotlin suspend convention, so the returned Object may be a
     * suspension marker rather than Unit.
     */
    Object clearProvinces(@NotNull CoroutineContinuation<? super Unit> continuation);

    Float getProvinceScore(@NotNull String id);

    Boolean hasProvinces();

    ArrayList findProvincesByCountry(@NotNull String country);

    Float getProvinceWeight(@NotNull String id, String context);

    ProvinceListEntity getProvince(@NotNull String id);

    ArrayList searchProvinces(@NotNull String query, @NotNull String filter);

    Boolean isProvinceCached(@NotNull String id);

    ArrayList getProvinceTags(@NotNull String provinceName);

    String getProvinceLabel(@NotNull String id, @NotNull String locale);

    Float getProvinceDistance(@NotNull String id);

    Float getProvinceRadius(@NotNull String id, String area);
}
