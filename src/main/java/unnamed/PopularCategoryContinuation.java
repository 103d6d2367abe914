package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Coroutine body that loads the popular category list for one city slug. Callers get a list, or an
 * empty list, but never null.
 */
@DebugMetadata(c = "com.belmelio.app.bl.data.network.source.cache.AreaDataDbSourceImpl$getPopularOnCityCategoryListByUniqueSlugOfCity$2", f = "AreaDataDbSourceImpl.kt", l = {}, m = "invokeSuspend")
public final class PopularCategoryContinuation extends SuspendLambda implements Function2 {
    public final String uniqueCitySlug;
    public final ProvinceRepository repository;

    public PopularCategoryContinuation(ProvinceRepository provinceRepository, String str, Continuation3<? super PopularCategoryContinuation> continuation) {
        super(2, (Continuation3) continuation);
        this.repository = provinceRepository;
        this.uniqueCitySlug = str;
    }

    @Override
    @NotNull
    public final Continuation3<Unit> create(Object obj, @NotNull Continuation3<?> continuation) {
        return (Continuation3<Unit>) (Continuation3) new PopularCategoryContinuation(this.repository, this.uniqueCitySlug, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopularCategoryContinuation) (Object) create((CoroutineScope) obj, (Continuation3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed result passed in is rethrown before any lookup runs.
        ResultKt.throwIfFailure(obj);
        Object object;
        try {
            // A null result from the data source becomes an empty list.
            object = this.repository.dataSource.getPopularOnCityCategoryListByUniqueSlugOfCity(this.uniqueCitySlug);
            if (object == null) {
                object = EmptyList.INSTANCE;
            }
        } catch (Exception e) {
            // Any Exception is turned into an empty list, so a failed query looks the same as a
            // city with no categories.
            object = EmptyList.INSTANCE;
        }
        return object;
    }
}
