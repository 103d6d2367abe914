/*
 * A coroutine body that writes one deal_page_cities row per city for a deal inside a single SQLite
 * transaction. create copies the captured database, cities, deal ID, timestamp and error handler
 * into a new instance, and invoke builds such an instance and runs invokeSuspend at once.
 * Exceptions during the save go to the error handler instead of propagating.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.belmelio.app.model.DealCity;
import com.belmelio.app.model.DealModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.belmelio.app.database.DealPageDbHelper$saveDealCities$1", f = "DealPageDbHelper.kt", l = {}, m = "invokeSuspend")
public final class SaveDealCitiesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<DealCity> $cities;
    public final SQLiteDatabase $database;
    public final String $dealId;
    public final ErrorReporter3 $errorHandler;
    public final long $timeStamp;

    public SaveDealCitiesCoroutine(SQLiteDatabase database, List<? extends DealCity> cities, ErrorReporter3 errorHandler, String dealId, long timeStamp, Continuation<? super SaveDealCitiesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$database = database;
        this.$cities = (List<DealCity>) cities;
        this.$errorHandler = errorHandler;
        this.$dealId = dealId;
        this.$timeStamp = timeStamp;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance for the given continuation and runs the body directly
        // with Unit as the resumed value.
        return ((SaveDealCitiesCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveDealCitiesCoroutine(this.$database, this.$cities, this.$errorHandler, this.$dealId, this.$timeStamp, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(obj);
        try {
            this.$database.beginTransaction();
            // Every row carries the same deal ID and timestamp; for example, three cities give
            // three inserted rows.
            for (DealCity dealCity : this.$cities) {
                DealModel dealModel = new DealModel();
                dealModel.dealId = this.$dealId;
                dealModel.dealTimeStamp = this.$timeStamp;
                dealModel.dealCity = dealCity;
                this.$database.insert("deal_page_cities", null, dealModel.getValues());
            }
            // Reached only when no insert threw.
            this.$database.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is reported and swallowed; ending the transaction without success then
            // discards the rows already inserted.
            this.$errorHandler.reportError(e);
        } finally {
            this.$database.endTransaction();
        }
        // Returns Unit whether or not the save succeeded.
        return Unit.INSTANCE;
    }
}
