/*
 * A coroutine body that deletes every row of table_popular_area inside one SQLite transaction,
 * logging before and after. invoke builds a fresh copy through create, carrying the same database
 * and helper, and runs it at once. invokeSuspend never suspends, so the whole job finishes in one
 * pass and returns Unit.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class ClearPopularAreasJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SQLiteDatabase database;
    public final DbHelper helper;

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Each invocation runs a new instance bound to the given continuation rather than this
        // one.
        return ((ClearPopularAreasJob)(Object)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        final DbHelper fireTaskReadyToAsk = this.helper;
        final SQLiteDatabase fireIfRequestPresent = this.database;
        // Rethrows if the incoming result carries a failure, before any database work starts.
        ResultKt.throwOnFailure(o);
        try {
            fireIfRequestPresent.beginTransaction();
            // getClass throws if the helper is null; the helper is not otherwise used here.
            fireTaskReadyToAsk.getClass();
            Logger3.debug("PopularAreaDbHelper", "Deleting all old popular cities...");
            // A null where-clause with null arguments deletes all rows.
            fireIfRequestPresent.delete("table_popular_area", (String)null, (String[])null);
            Logger3.debug("PopularAreaDbHelper", "All old popular cities are deleted!");
            // Marking success lets endTransaction commit; if delete throws, this is skipped and
            // the transaction is not committed.
            fireIfRequestPresent.setTransactionSuccessful();
        }
        finally {
            fireIfRequestPresent.endTransaction();
        }
        return Unit.INSTANCE;
    }

    public ClearPopularAreasJob(final SQLiteDatabase database, final DbHelper helper, final Continuation<? super ClearPopularAreasJob> continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, (Continuation)continuation);
        this.database = database;
        this.helper = helper;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(final Object o, @NotNull final Continuation<?> continuation) {
        // The first argument is ignored; only database and helper carry over to the copy.
        return (Continuation<Unit>)(Continuation)new ClearPopularAreasJob(this.database, this.helper, (Continuation)continuation);
    }
}
