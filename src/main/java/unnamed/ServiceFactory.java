/*
 * Builds a new EventStore on each get call from fresh values of three fixed holder providers and
 * the injected session store provider. The event-name provider itself is passed through
 * unresolved.
 */
package unnamed;

import javax.inject.Provider;

public final class ServiceFactory
        implements ComponentFactory2<EventStore> {

    public final Provider<ApiService> service;

    public final Provider<ApiService> otherService;

    public final Provider<PreferenceStore> prefrenceStore;

    public final Provider<SessionStore> sessionStore;

    public final Provider<String> eventName;

    public ServiceFactory(final Provider<SessionStore> sessionStore
            , final Provider<String> eventName) {
        // These three sources are shared holder instances, not constructor arguments.
        this.service = SingletonProvider2.Holder.INSTANCE;
        this.otherService = ProviderInstanceB.Holder.INSTANCE;
        this.prefrenceStore = ProviderInstanceC.Holder.INSTANCE;
        this.sessionStore = sessionStore;

        this.eventName = eventName;
    }

    @Override
    public final EventStore get() {
        return new EventStore(service.get(), otherService.get(), prefrenceStore.get(),
                sessionStore.get(), eventName);
    }
}
