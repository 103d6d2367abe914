/*
 * Factory whose create method takes the Context from the container, asks the resolver for a name,
 * and pairs that name with the stored key in a new ResolvedKey.
 */
package unnamed;

import android.content.Context;

public final class DataProviderFactory implements ComponentFactory {
   public final String key;
   public final NameProvider resolver;

   public DataProviderFactory(String key, NameProvider resolver) {
      this.key = key;
      this.resolver = resolver;
   }

   @Override
   public final Object create(ComponentContainer container) {
      Context context = container.get(Context.class);
      return new ResolvedKey(this.key, this.resolver.getName(context));
   }
}
