/*
 * Reports a load's success, with data, target, source and local flag, or its failure.
 */
package unnamed;

public interface ResultCallback3<R> {

        void onResult(Object result, Object data, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource source, boolean isLocalData);
        void onFailure(Object exception, com.bumptech.glide.request.target.Target target);
}
