/*
 * Runs, as a Kotlin suspend lambda, the work of a category item click in the search view model. It
 * marks the given province list entity as the selected area and then records that selection
 * through the view model's tracking helper.
 */
package unnamed;

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.belmelio.app.bl.framework.vm.search.SearchSharedVm$onCategoryItemClick$1", f = "SearchSharedVm.kt", l = {}, m = "invokeSuspend")
public final class CategoryItemClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SearchSharedVm viewModel;
    public final ProvinceListEntity entity;

    public CategoryItemClickCoroutine(SearchSharedVm viewModel, ProvinceListEntity entity, Continuation<? super CategoryItemClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh copy bound to the new continuation and runs it with Unit,
        // reusing the captured view model and entity.
        return ((CategoryItemClickCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CategoryItemClickCoroutine(viewModel, entity, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed resumption result is thrown here, before any state changes.
        AppUtils3.throwIfFailure(result);
        SearchSharedVm viewModel = this.viewModel;
        // The area is selected first, then the same entity is passed to tracking.
        viewModel.selectAreaItem(entity);
        SearchSharedVm.trackAreaSelection(viewModel, entity);
        return Unit.INSTANCE;
    }
}
