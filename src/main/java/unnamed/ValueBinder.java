/*
 * A result callback that stores each non-null ApiResult in the target's result field and then
 * calls dispatch with the fixed code 2404; null results are ignored.
 */
package unnamed;

public final class ValueBinder implements ResultCallback<ApiResult> {
    public final ResultTarget target;
    public final int code;

    @Override
    public final void onResult(ApiResult apiResult) {
        if (apiResult != null) {
            this.target.result = apiResult;
            this.target.dispatch(this.code);
        }
    }

    public ValueBinder(ResultTarget target) {
        this.target = target;
        this.code = 2404;
    }
}
