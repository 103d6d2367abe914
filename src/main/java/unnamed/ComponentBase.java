/*
 * An abstract root component that gathers the entry-point interfaces through which Hilt and the
 * app's repositories pull their dependencies. Each getter is left for a concrete subclass to
 * supply. The only method implemented here is the retained-component builder, which delegates to
 * getModelHolder.
 */
package unnamed;

import androidx.datastore.core.DataStore;

import com.belmelio.app.model.BookingSessionModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

import kotlinx.coroutines.CoroutineScope;

/**
 * The application component's type, as the Hilt runtime and the app's own entry points see it;
 * AppComponentImpl implements it. Hilt_BelmeLioApp injects the app through ComponentInjector.
 */
public abstract class ComponentBase implements GeneratedComponent, ComponentInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        BaseRepository.RepositoryEntryPoint,
        PersonalizationEventRepository.PersonalizationDependencies {

    /** The builder of each activity's retained component. */
    public abstract ModelHolder getModelHolder();

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Every call goes through getModelHolder, so whatever the subclass returns there is what
        // Hilt uses to build activity-retained components.
        return getModelHolder();
    }

    @Override
    public abstract BookingSessionModel getBookingSessionModel();

    @Override
    public abstract AppPreferences getPreferences();

    /**
     * getPreferences and getAppPreferences each satisfy a separate entry-point declaration, and a
     * subclass must implement both.
     */
    @Override
    public abstract AppPreferences getAppPreferences();

    @Override
    public abstract DbHelper getDbHelper();

    @Override
    public abstract CoroutineScope getCoroutineScope();

    @Override
    public abstract TimeStampRepository getTimeStampRepository();

    @Override
    public abstract PersonalizationEventSender getPersonalizationEventSender();

    @Override
    public abstract DataStore<EventList> getEventStore();
}
