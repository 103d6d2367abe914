/*
 * Holds one eagerly created instance whose delegate is a DelegateProvider over a ValueSource,
 * wrapped by StringUtils2.wrap. provide returns the delegate's result cast to SuppliedValue.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {
   public static final SingletonProvider INSTANCE = new SingletonProvider();
   public final Provider2 delegate;

   public SingletonProvider() {
      ValueSource source = new ValueSource();
      DelegateProvider provider = new DelegateProvider(source);
      this.delegate = StringUtils2.wrap(provider);
   }

   /**
    * Calls provide on the delegate and then on the SuppliedValue it returns, so both levels are
    * evaluated.
    */
   public static void warmUp() {
      ((SuppliedValue)INSTANCE.delegate.provide()).provide();
   }

   @Override
   public final Object provide() {
      return (SuppliedValue)this.delegate.provide();
   }
}
