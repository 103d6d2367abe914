/*
 * A marker qualifier that lets injected parameters, methods and fields of one type be told apart
 * from other bindings.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD })
public @interface InjectionQualifier2 {
}
