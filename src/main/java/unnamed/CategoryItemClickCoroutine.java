package unnamed;

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;
import com.belmelio.app.bl.framework.vm.search.SearchSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * This coroutine body has no suspension points, so invokeSuspend runs to the end on its first
 * call.
 */
@DebugMetadata(c = "com.belmelio.app.bl.framework.vm.search.SearchSharedVm$onCategoryItemClick$1", f = "SearchSharedVm.kt", l = {}, m = "invokeSuspend")
public final class CategoryItemClickCoroutine extends SuspendLambda implements Function2 {

    public final SearchSharedVm viewModel;
    public final ProvinceListEntity entity;

    public CategoryItemClickCoroutine(SearchSharedVm viewModel, ProvinceListEntity entity, Continuation3<? super CategoryItemClickCoroutine> continuation) {
        super(2, (Continuation3) continuation);
        this.viewModel = viewModel;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CategoryItemClickCoroutine) (Object) create((CoroutineScope) p1, (Continuation3) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @NotNull
    public final Continuation3<Unit> create(Object value, @NotNull Continuation3<?> completion) {
        // Builds a fresh instance for each start, sharing the captured view model and entity.
        return (Continuation3<Unit>) (Continuation3) new CategoryItemClickCoroutine(viewModel, entity, (Continuation3) completion);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // A failed result is rethrown before any state changes.
        AppUtils3.throwIfFailure(result);
        SearchSharedVm viewModel = this.viewModel;
        viewModel.selectAreaItem(entity);
        // Tracking runs only after the selection has been applied.
        SearchSharedVm.trackAreaSelection(viewModel, entity);
        return Unit.INSTANCE;
    }
}
