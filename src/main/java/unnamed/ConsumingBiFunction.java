/*
 * Adapts a two-argument consumer to BiFunction2: apply casts its arguments, hands the state and
 * Emitter to the consumer, and returns the same state.
 */
package unnamed;

public final class ConsumingBiFunction<T, S> implements BiFunction2 {
  public final ThrowingBiConsumer<S, Emitter<T>> consumer;

  public ConsumingBiFunction(ThrowingBiConsumer<S, Emitter<T>> consumer) {
    this.consumer = consumer;
  }

  @Override
  public final Object apply(Object obj, Object obj2) throws Exception {
    consumer.accept((S) obj, (Emitter<T>) obj2);
    return obj;
  }
}
