/*
 * Empty generic interface whose two type parameters name a downstream and an upstream type.
 */
package unnamed;

public interface ChainedOperator<Downstream, Upstream> {}
