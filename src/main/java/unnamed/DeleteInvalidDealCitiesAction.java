/*
 * Coroutine body that deletes every deal_page_cities row whose cn_deal_id is not among the given
 * ids, inside one SQLite transaction. invoke gets a fresh copy from create and runs it with Unit;
 * invokeSuspend does the delete and hands any exception to the error reporter instead of letting
 * it escape.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.belmelio.app.database.DealPageDbHelper$deleteInvalidDealCities$1", f = "DealPageDbHelper.kt", l = {}, m = "invokeSuspend")
public final class DeleteInvalidDealCitiesAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SQLiteDatabase database;
    public final String[] dealIds;
    public final ErrorReporter3 errorHandler;

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // A new instance is built for every call, carrying the same database, ids and reporter.
        return ((DeleteInvalidDealCitiesAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        final SQLiteDatabase sqLiteDatabase = database;
        AppUtils3.throwIfFailure(result);
        try {
            sqLiteDatabase.beginTransaction();
            // Builds one placeholder per id, so three ids give NOT IN (?,?,?), and binds the ids
            // as arguments instead of putting them in the SQL text.
            sqLiteDatabase.delete("deal_page_cities", "cn_deal_id NOT IN (" + TextUtils.join(",", Collections.nCopies(dealIds.length, "?")) + ")", dealIds);
            // Reached only if delete did not throw; without this mark endTransaction rolls the
            // delete back.
            sqLiteDatabase.setTransactionSuccessful();
        }
        catch (final Exception ex) {
            errorHandler.reportError(ex);
        }
        finally {
            // Runs on both paths: it commits when marked successful and rolls back otherwise.
            sqLiteDatabase.endTransaction();
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(final Object o, @NotNull final Continuation<?> continuation) {
        final String[] value = dealIds;
        final ErrorReporter3 value2 = errorHandler;
        return (Continuation<Unit>) (Continuation) new DeleteInvalidDealCitiesAction(database, value, value2, (Continuation) continuation);
    }

    public DeleteInvalidDealCitiesAction(final SQLiteDatabase sqLiteDatabase, final String[] dealIds, final ErrorReporter3 errorReporter3, final Continuation<? super DeleteInvalidDealCitiesAction> continuation) {
        super(2, (Continuation) continuation);
        this.database = sqLiteDatabase;
        this.dealIds = dealIds;
        this.errorHandler = errorReporter3;
    }
}
