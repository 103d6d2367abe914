package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;
import com.belmelio.app.model.PopularCityModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@kh0(
        c = "com.belmelio.app.database.PopularAreaDbHelper$saveNewPopularArea$1",
        m = "invokeSuspend",
        f = "PopularAreaDbHelper.kt",
        l = {}
)
public final class SavePopularAreaContinuation extends pb7 implements Function2 {
    public final SQLiteDatabase database;
    public final List<ProvinceListEntity> entities;

    public SavePopularAreaContinuation(SQLiteDatabase database, List<ProvinceListEntity> entities, k70<? super SavePopularAreaContinuation> continuation) {
        super(2, (k70) continuation);
        this.database = database;
        this.entities = entities;
    }

    // Writes every entity as one popular-area row inside a single transaction. A failure on one
    // entity skips only that row; the rest are still committed.
    @Override
    @NotNull
    public final Object invokeSuspend(@NotNull Object result) {
        um.MFOf3lbUZd(result);
        SQLiteDatabase db = this.database;
        List<ProvinceListEntity> list = this.entities;
        db.beginTransaction();

        for (ProvinceListEntity entity : list) {
            try {
                PopularCityModel popularCity = new PopularCityModel();
                popularCity.setCitySlug(entity.getSlug());
                popularCity.setCityUniqueSlug(entity.getUniqueSlug());
                popularCity.setCityName(entity.getName());
                popularCity.setCityDisplayName(entity.getName());
                Boolean popularDestination = entity.isPopularDestination();
                // A null flag is stored as false, and the same applies to the long-stay flag
                // below.
                popularCity.setmPopularDestination(popularDestination != null ? popularDestination : false);
                Boolean kkPopularDestination = entity.isKkPopularDestination();
                popularCity.setKoolKostDestination(kkPopularDestination != null ? kkPopularDestination : false);
                popularCity.setmCityImage(entity.getGenericAppImage());
                popularCity.setmCountryName(entity.getCountryName());
                popularCity.setConvertedAvgPrice(String.valueOf(entity.getAvgPrice()));
                // Both timestamps are written as this fixed literal rather than the current time.
                popularCity.setTimeStamp("0000-00-00 00:00:00");
                popularCity.setLongStayTimeStamp("0000-00-00 00:00:00");
                popularCity.setConvertedCurrencySymbol(entity.getConvertedCurrencySymbol());
                ContentValues values = popularCity.getValues();
                db.insert("table_popular_area", (String) null, values);
            } catch (Exception ignored) {}
        }

        // Marks the transaction as committed even when every insert failed, which leaves an empty
        // batch.
        db.setTransactionSuccessful();
        db.endTransaction();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final k70<Unit> create(Object value, @NotNull k70<?> completion) {
        // Builds a fresh continuation over the same database and list for each run.
        k70 continuation = (k70) (new SavePopularAreaContinuation(this.database, this.entities, (k70) completion));
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Starts the new continuation at once with Unit as its resume value.
        return ((SavePopularAreaContinuation) (Object) this.create((o80) value, (k70) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
