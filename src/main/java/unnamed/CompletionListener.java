/*
 * Single-method callback that takes no arguments and is invoked on completion.
 */
package unnamed;

public interface CompletionListener {
   void onComplete();
}
