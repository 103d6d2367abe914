/*
 * javax.inject Provider that returns the ComponentRegistry held by the given DependencyHolder,
 * passing it through StringUtils2.checkNotNull on each get.
 */
package unnamed;

import javax.inject.Provider;

public final class ReferenceProvider implements Provider
{

    public final DependencyHolder component;

    public ReferenceProvider(DependencyHolder component)
    {
        this.component = component;
    }

    @Override
    public Object get()
    {
        ComponentRegistry registry = component.registry;
        StringUtils2.checkNotNull(registry);
        return registry;
    }
}
