/*
 * Generic marker interface over a source type F and a target type T, with no methods.
 */
package unnamed;

public interface Converter<F, T> {

}
