package unnamed;

public final class CacheClearingErrorConsumer implements Consumer2 {
    public final CardValidationPipeline cache;

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // Any error empties the pipeline's sources; the throwable itself is not inspected.
        cache.sources.clear();
    }

    public CacheClearingErrorConsumer(CardValidationPipeline card) {
        this.cache = card;
    }
}
