/*
 * Runs as a coroutine block that writes a list of province entities into the table_popular_area
 * SQLite table inside one transaction. invoke builds a fresh copy through create and runs
 * invokeSuspend at once. invokeSuspend maps each entity to a PopularCityModel, takes its content
 * values and inserts them. The database and the list are shared with the creating instance, not
 * copied.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;
import com.belmelio.app.model.PopularCityModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(
        c = "com.belmelio.app.database.PopularAreaDbHelper$saveNewPopularArea$1",
        m = "invokeSuspend",
        f = "PopularAreaDbHelper.kt",
        l = {}
)
public final class SavePopularAreaContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SQLiteDatabase database;
    public final List<ProvinceListEntity> entities;

    public SavePopularAreaContinuation(SQLiteDatabase database, List<ProvinceListEntity> entities, Continuation<? super SavePopularAreaContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.database = database;
        this.entities = entities;
    }

    @Override
    @NotNull
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows a failure passed in as the resume result before any database work starts.
        ResultKt.throwOnFailure(result);
        SQLiteDatabase db = this.database;
        List<ProvinceListEntity> list = this.entities;
        // One transaction groups all inserts so they commit together at setTransactionSuccessful
        // and endTransaction; an empty list commits nothing.
        db.beginTransaction();

        for (ProvinceListEntity entity : list) {
            // A failure while mapping or inserting one entity is swallowed, so that entity is
            // skipped and the loop and commit go on.
            try {
                PopularCityModel popularCity = new PopularCityModel();
                popularCity.setCitySlug(entity.getSlug());
                popularCity.setCityUniqueSlug(entity.getUniqueSlug());
                popularCity.setCityName(entity.getName());
                popularCity.setCityDisplayName(entity.getName());
                Boolean popularDestination = entity.isPopularDestination();
                // Missing flags default to false, so a null isPopularDestination stores the same
                // as an explicit false.
                popularCity.setmPopularDestination(popularDestination != null ? popularDestination : false);
                Boolean kkPopularDestination = entity.isKkPopularDestination();
                popularCity.setKoolKostDestination(kkPopularDestination != null ? kkPopularDestination : false);
                popularCity.setmCityImage(entity.getGenericAppImage());
                popularCity.setmCountryName(entity.getCountryName());
                popularCity.setConvertedAvgPrice(String.valueOf(entity.getAvgPrice()));
                // Both timestamps get the same fixed all-zero date text rather than the current
                // time.
                popularCity.setTimeStamp("0000-00-00 00:00:00");
                popularCity.setLongStayTimeStamp("0000-00-00 00:00:00");
                popularCity.setConvertedCurrencySymbol(entity.getConvertedCurrencySymbol());
                ContentValues values = popularCity.getValues();
                db.insert("table_popular_area", (String) null, values);
            } catch (Exception ignored) {}
        }

        db.setTransactionSuccessful();
        db.endTransaction();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        // create ignores value and builds a new instance over the same database and list.
        Continuation continuation = (Continuation) (new SavePopularAreaContinuation(this.database, this.entities, (Continuation) completion));
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SavePopularAreaContinuation) (Object) this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

}
