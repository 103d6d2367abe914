/*
 * Consumer adapter: each accepted value goes through the mapper via FunctionUtils.applyMapper, and
 * the result is passed on to the downstream consumer.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.Function;

public final class MappingConsumer implements Consumer {
    public final Consumer downstream;
    public final Function mapper;

    @Override
    public final void accept(Object t) {
        this.downstream.accept(FunctionUtils.applyMapper(t, this.mapper));
    }

    public MappingConsumer(Consumer consumer, Function mapper) {
        this.downstream = consumer;
        this.mapper = mapper;
    }
}
