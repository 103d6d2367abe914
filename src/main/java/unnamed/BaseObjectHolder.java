/*
 * Abstract base that only forwards its receiver to the ParamRequest constructor.
 */
package unnamed;

public abstract class BaseObjectHolder extends ParamRequest {
    public BaseObjectHolder(Object receiver) {
        super(receiver);
    }
}
