package unnamed;

public final class FileUriLoader extends AbstractLoader {

    public static final class FileLoadFuture extends ChainedFuture<FetchResult> {
        public FileLoadFuture(int i) {
        }
    }

    @Override // unnamed.AbstractLoader
    public final ResultFuture<FetchResult> load(RequestContext2 requestContext, DataSpec dataSpec, ResultCallback5<Source.Options> resultCallback) {
        // Only schemes starting with "file" are handled. A missing scheme also returns null, which
        // means this loader does not apply.
        if (dataSpec.uri.getScheme() == null || !dataSpec.uri.getScheme().startsWith("file")) {
            return null;
        }
        FileLoadFuture fileLoadFuture = new FileLoadFuture(0);
        // The future is returned at once and is completed later on the io executor.
        requestContext.services.ioExecutor.execute(new FileLoadRunnable(dataSpec, requestContext, fileLoadFuture, resultCallback));
        return fileLoadFuture;
    }
}
