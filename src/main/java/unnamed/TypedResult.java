/*
 * Base for callbacks tagged with an integer type that report a typeface outcome, filter characters
 * and expose a value. toString prints the value only when the type is 2; otherwise it uses the
 * default object form.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TypedResult {
    public final int type;

    public TypedResult() {
        this.type = 0;
    }

    public TypedResult(int type) {
        this.type = type;
    }

    public abstract void onSuccess(Typeface typeface, boolean fromMainThread);

    public abstract void onFailure(int reason);

    public abstract boolean acceptChar(char c);

    public abstract Object getValue();

    @Override
    public String toString() {
        switch (this.type) {
            case 2:
                return getValue().toString();
            default:
                return super.toString();
        }
    }

}
