/*
 * Supplier that, on each invoke, gets the owner's unsubstituted member scope for the default
 * annotation source and returns that scope's computed value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StoreValueSupplier
  extends ArityLambda
  implements Function0
{
  public final ScopeOwner owner;
  
  public StoreValueSupplier(ScopeOwnerImpl scopeOwner)
  {
    super(0);
    owner = scopeOwner;
  }
  
  @Override
  public final Object invoke()
  {
    return owner.getUnsubstitutedMemberScope(AnnotationSource.DEFAULT).computeValue();
  }
}
