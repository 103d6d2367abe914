/*
 * Represents a function whose body is a list of values evaluated in a child of the scope captured
 * at creation. On each call, the declared parameters are bound to the evaluated arguments at the
 * same positions, and the body entries are evaluated in order. The first CompletionType result
 * ends the call with its value; otherwise the call yields undefined.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CustomFunction extends NativeFunction {
    public final ArrayList argNames;
    public final CallContext parentScope;
    public final ArrayList body;

    @Override
    public final JsValue call(final CallContext callCtx, final List args) {
        final CallContext scope = this.parentScope.createChild();
        JsValue undefined = JsValue.undefinedValue;

        // Only declared names get bindings, so arguments past the last name are dropped; with two
        // names and one argument, the second name is bound as undefined.
        for (int i = 0; i < argNames.size(); ++i) {
            String argName = (String) argNames.get(i);
            if (i < args.size()) {
                // Arguments are evaluated in the caller's context before binding, not in the new
                // child scope.
                scope.initializeParameter(argName, callCtx.applyProperties((JsValue) args.get(i)));
            } else {
                // Missing arguments are bound as undefined
                scope.initializeParameter(argName, undefined);
            }
        }

        for (Object node : body) {
            JsValue result = scope.applyProperties((JsValue) node);
            // A PendingValue result makes the same node be evaluated a second time in the scope,
            // before the completion check.
            if (result instanceof PendingValue) {
                result = scope.applyProperties((JsValue) node);
            }

            if (result instanceof CompletionType) {
                return ((CompletionType) result).value;
            }
        }

        return undefined;
    }

    @Override
    public final JsValue copy() {
        return new CustomFunction(this);
    }

    public CustomFunction(String functionName, ArrayList argNames, List body, CallContext scope) {
        super(functionName);
        this.argNames = new ArrayList();
        this.parentScope = scope;
        if (!argNames.isEmpty()) {
            // Each name comes from the item's getString(), so items must be JsValue instances or
            // the cast throws.
            for (Object item : argNames) {
                this.argNames.add(((JsValue) item).getString());
            }
        }

        this.body = new ArrayList(body);
    }

    /**
     * Builds new name and body lists with the same elements, but shares the parent scope with the
     * source.
     */
    public CustomFunction(CustomFunction copy) {
        super(copy.name);
        this.argNames = new ArrayList(copy.argNames.size());
        this.argNames.addAll(copy.argNames);
        this.body = new ArrayList(copy.body.size());
        this.body.addAll(copy.body);
        this.parentScope = copy.parentScope;
    }
}
