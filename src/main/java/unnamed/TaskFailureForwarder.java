/*
 * On any exception, sets a null result on the source and then closes it; the exception itself is
 * dropped.
 */
package unnamed;

public final class TaskFailureForwarder implements ExceptionCallback {

    public final ResultSource source;

    public TaskFailureForwarder(ResultSource source) {
        this.source = source;
    }

    @Override
    public final void onException(Exception e) {
        ResultSource source = this.source;
        source.setResult(null);
        source.close();
    }
}
