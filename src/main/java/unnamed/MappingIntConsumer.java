/*
 * Adapts an IntConsumer onto a plain Consumer: each int goes through mapper, and the mapped object
 * is passed to consumer, so 3 becomes consumer.accept(mapper.apply(3)).
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class MappingIntConsumer implements IntConsumer {
   public final Consumer consumer;
   public final IntFunction mapper;

   @Override
   public final void accept(int value) {
      this.consumer.accept(this.mapper.apply(value));
   }

   public MappingIntConsumer(Consumer consumer, IntFunction mapper) {
      this.consumer = consumer;
      this.mapper = mapper;
   }
}
