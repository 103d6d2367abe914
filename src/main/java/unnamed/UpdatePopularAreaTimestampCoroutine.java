/*
 * Kotlin suspend lambda that sets cn_timestamp in table_popular_area for rows whose cn_city_slag
 * equals the captured slug, inside a transaction. create copies the captured database, slug and
 * timestamp into a new instance for the given continuation, and invoke creates one and runs it at
 * once. It returns Unit whether the update succeeds or fails.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belmelio.app.database.PopularAreaDbHelper$updatePopularAreaTimeStamp$1", f = "PopularAreaDbHelper.kt", l = {}, m = "invokeSuspend")
public final class UpdatePopularAreaTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $citySlug;
    public final SQLiteDatabase $database;
    public final String $timestamp;

    public UpdatePopularAreaTimestampCoroutine(SQLiteDatabase sQLiteDatabase, String str, String str2, Continuation<? super UpdatePopularAreaTimestampCoroutine> continuation) {
        // Arity two matches Function2.
        super(2, (Continuation) continuation);
        this.$database = sQLiteDatabase;
        this.$citySlug = str;
        this.$timestamp = str2;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdatePopularAreaTimestampCoroutine(this.$database, this.$citySlug, this.$timestamp, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdatePopularAreaTimestampCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed result passed in is rethrown before the database is touched.
        AppUtils3.throwIfFailure(obj);
        SQLiteDatabase sQLiteDatabase = this.$database;
        String citySlug = this.$citySlug;
        String timestamp = this.$timestamp;
        try {
            sQLiteDatabase.beginTransaction();
            String[] strArr = {citySlug};
            ContentValues contentValues = new ContentValues();
            contentValues.put("cn_timestamp", timestamp);
            // Every row whose cn_city_slag equals the slug gets the new timestamp. When no row
            // matches, 0 rows change and the transaction still commits.
            sQLiteDatabase.update("table_popular_area", contentValues, "cn_city_slag=?", strArr);
            // Without this mark, endTransaction rolls the update back.
            sQLiteDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } catch (Exception unused) {
            // An exception skips the success mark, so the update is rolled back, yet the caller
            // still gets Unit and cannot tell.
            return Unit.INSTANCE;
        } finally {
            // Runs in both the success and the failure path, committing or rolling back.
            sQLiteDatabase.endTransaction();
        }
    }
}
