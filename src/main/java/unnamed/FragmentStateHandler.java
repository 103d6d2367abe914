/*
 * Observer callback for a popular-areas fragment. On the first successful Resource it calls
 * loadPopularLocations once and records this in the fragment's popularAreasShown flag.
 */
package unnamed;

import com.belmelio.app.longstay.view.fragment.LongStayPopularAreaFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentStateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LongStayPopularAreaFragment fragment;

    public FragmentStateHandler(LongStayPopularAreaFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        Resource resource = (Resource) obj;
        // The negated disjunction is true only for a Resource.Success that is neither Loading nor
        // Error. A null resource fails every instanceof test and is ignored. Later Success values
        // are skipped because the flag is then true.
        if (!((resource instanceof Resource.Loading) || (resource instanceof Resource.Error) || !(resource instanceof Resource.Success)) && !this.fragment.popularAreasShown) {
            this.fragment.loadPopularLocations();
            this.fragment.popularAreasShown = true;
        }
        return Unit.INSTANCE;
    }
}
