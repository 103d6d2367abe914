/*
 * Mutable holder for two values of one type plus five float fields.
 */
package unnamed;

public final class GenericHolder<T> {

   public T alpha;

   public T beta;

   public float chartSize;

   public float kappa;

   public float delta;

   public float gamma;

   public float zeta;
}
