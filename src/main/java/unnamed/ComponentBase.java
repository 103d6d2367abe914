package unnamed;

import com.belmelio.app.model.BookingSessionModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineScope;

/**
 * The application component's type, as the Hilt runtime and the app's own callers see it;
 * AppComponentImpl implements it. Hilt_BelmeLioApp injects the app through ComponentInjector.
 */
public abstract class ComponentBase implements GeneratedComponent, ComponentInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** The builder of each activity's retained component. */
    public abstract ModelHolder getModelHolder();

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return getModelHolder();
    }

    public abstract BookingSessionModel getBookingSessionModel();

    public abstract AppPreferences getPreferences();

    public abstract AppPreferences getAppPreferences();

    public abstract DbHelper getDbHelper();

    public abstract CoroutineScope getCoroutineScope();
}
