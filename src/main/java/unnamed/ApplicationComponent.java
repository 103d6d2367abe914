/*
 * Builds a dependency graph from an Android Context, exposing each shared object through a public
 * provider field for later code to pull from. The constructor wires the providers in dependency
 * order, so each provider handed to a factory must already be assigned. Moving a line above the
 * one that creates its input would pass null. The executor, data source, base URL, event store and
 * root providers are wrapped in ScopedProvider, while the schema manager factory is kept
 * unwrapped.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ApplicationComponent extends RuntimeComponent
{
    public Provider dataSourceProvider;
    
    public SchemaManagerFactory repositoryFactory;
    
    public Provider<String> baseUrlProvider;
    
    public Provider<EventStore> networkClientProvider;
    
    public InstanceProvider contextProvider;
    
    public Provider<TransportFactory> rootProvider;
    
    public Provider<Executor> executorProvider;
    
    public ApplicationComponent(Context context) {
        executorProvider = ScopedProvider.provider(ExecutorModule.Holder.INSTANCE);
        // The null check runs after the executor provider is built, because that provider does not
        // use the context.
        if(context==null) throw new NullPointerException("instance cannot be null");
        contextProvider=new InstanceProvider<Context>(context);
        dataSourceProvider=ScopedProvider.provider(new BackendRegistryFactory(contextProvider,new ContextAndJvFactory(contextProvider)));
        repositoryFactory=new SchemaManagerFactory(contextProvider);
        baseUrlProvider=ScopedProvider.provider(new IndexedFactory(contextProvider,1));
        // The event store needs both the schema manager factory and the base-URL provider, so it
        // must be built after them.
        networkClientProvider=ScopedProvider.provider(new EventStoreFactory(repositoryFactory,baseUrlProvider));
        // One scheduler factory is shared by the scheduler, uploader and initializer
        WorkSchedulerFactory workScheduler=new WorkSchedulerFactory(contextProvider,networkClientProvider,new IndexedFactory(SingletonProvider2.Holder.INSTANCE,0));
        // The root provider combines a scheduler factory, an uploader factory and a work
        // initializer factory, and the event store provider fills several argument slots in each.
        rootProvider=ScopedProvider.provider(new RuntimeFactory(new SchedulerFactory(executorProvider,dataSourceProvider,workScheduler,networkClientProvider,networkClientProvider),new UploaderFactory(contextProvider,dataSourceProvider,networkClientProvider,workScheduler,executorProvider,networkClientProvider,networkClientProvider),new WorkInitializerFactory(executorProvider,networkClientProvider,workScheduler,networkClientProvider)));
    }
}
