/*
 * Generic interface with seven type parameters and no members.
 */
package unnamed;

public
interface Function7Base<T1, T2, T3, T4, T5, T6, R> {}
