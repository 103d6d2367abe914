/*
 * Interface with one no-argument method, onComplete, to signal completion.
 */
package unnamed;

public interface CompletionCallback {

  void onComplete();

}
