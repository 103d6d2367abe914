/*
 * Coroutine body that writes the popular entries of a list of area cities into table_popular_area
 * of the given SQLite database. invoke builds a fresh instance through create with the same
 * database and list, then runs invokeSuspend on it. That checks the incoming result, opens a
 * transaction, inserts one row per city flagged popular and commits. Cities not flagged popular
 * produce no row, and an exception while building or inserting one row is swallowed so the loop
 * continues and the transaction is still marked successful.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.model.HotelAreaBaseModel;
import com.belmelio.app.model.PopularCityModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.belmelio.app.database.PopularAreaDbHelper$savePopularArea$2", f = "PopularAreaDbHelper.kt", l = {}, m = "invokeSuspend")
public final class SavePopularAreaContinuation2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SQLiteDatabase db;
    public final List<HotelAreaBaseModel.AreaBaseCity> areses;

    public SavePopularAreaContinuation2(SQLiteDatabase database, List<? extends HotelAreaBaseModel.AreaBaseCity> areses, Continuation<? super SavePopularAreaContinuation2> continuation) {
        // The arity 2 passed to the superclass matches the two arguments of Function2.invoke.
        super(2, (Continuation) continuation);
        this.db = database;
        this.areses = (List<HotelAreaBaseModel.AreaBaseCity>) areses;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        // Each new instance gets the same database and list but its own continuation.
        return (Continuation<Unit>) (Continuation) new SavePopularAreaContinuation2(this.db, areses, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SavePopularAreaContinuation2) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Stores the popular cities in one transaction; rows that fail are skipped.
    @Override
    public final Object invokeSuspend(@NotNull Object action) {
        // If the value passed in carries a failure, it is rethrown here before any database work
        // starts.
        ResultKt.throwOnFailure(action);
        final SQLiteDatabase database = this.db;
        database.beginTransaction();
        for (HotelAreaBaseModel.AreaBaseCity areaBaseCity : areses) {
            try {
                if (areaBaseCity.mIsPopularLocation) {
                    PopularCityModel model = new PopularCityModel();
                    model.setCityDetails(areaBaseCity.mName);
                    model.setmPopularDestination(areaBaseCity.mIsPopularLocation);
                    model.setKoolKostDestination(areaBaseCity.isLongStayDestination);
                    model.setmCityImage(areaBaseCity.mImage);
                    model.setCityUniqueSlug("");
                    model.setmCountryName(areaBaseCity.mCountryName);
                    model.setConvertedAvgPrice(areaBaseCity.mConvertedAvgPrice);
                    model.setTimeStamp("0000-00-00 00:00:00");
                    model.setLongStayTimeStamp("0000-00-00 00:00:00");
                    model.setConvertedCurrencySymbol(areaBaseCity.mConvertedCurrencySymbol);
                    database.insert("table_popular_area", null, model.getValues());
                }
            } catch (Exception ignored) {
            }
        }
        // Marking the transaction successful before endTransaction makes all inserted rows commit
        // together; without it, endTransaction would roll every insert back.
        database.setTransactionSuccessful();
        database.endTransaction();
        return Unit.INSTANCE;
    }
}
