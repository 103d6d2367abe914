package unnamed;

import java.io.File;
import java.net.URI;

public final class FileLoadRunnable implements Runnable {
    public final DataSpec dataSpec;
    public final RequestContext2 requestContext;
    public final FileUriLoader.FileLoadFuture future;
    public final ResultCallback5 callback;

    public FileLoadRunnable(DataSpec dataSpec, RequestContext2 requestContext, FileUriLoader.FileLoadFuture fileLoadFuture, ResultCallback5 resultCallback) {
        this.dataSpec = dataSpec;
        this.requestContext = requestContext;
        this.future = fileLoadFuture;
        this.callback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // File(URI) throws IllegalArgumentException unless the URI is an absolute file URI.
        File file = new File(URI.create(this.dataSpec.uri.toString()));
        FileDataSource fileDataSource = new FileDataSource(this.requestContext.services.ioExecutor, file);
        this.future.complete(null, fileDataSource, null);
        // length() gives 0 for a missing file, and the long is narrowed to int here.
        this.callback.onResult(null, new Source.Options(fileDataSource, (int) file.length(), 2, null, this.dataSpec));
    }
}
