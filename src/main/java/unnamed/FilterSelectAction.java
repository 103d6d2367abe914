/*
 * A Kotlin Function0 that, when invoked, posts its stored filter entity to the view model's
 * category filter and returns Unit; each instance is tied to one view model and one entity.
 */
package unnamed;

import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity;
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectAction extends Lambda implements Function0 {
    public final HomeFilterWidgetVm vm;
    public final PropertyCategoryFilterEntity entity;

    public FilterSelectAction(HomeFilterWidgetVm vm, PropertyCategoryFilterEntity entity) {
        super(0);
        this.vm = vm;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        this.vm.getCategoryFilter().postValue(this.entity);
        return Unit.INSTANCE;
    }
}
