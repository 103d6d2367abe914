/*
 * Single-method interface that maps an upstream Observable to a new Observable through raw,
 * unparameterized types.
 */
package unnamed;

public interface StreamTransformer<Upstream, Downstream> {
    Observable apply(Observable upstream);
}
