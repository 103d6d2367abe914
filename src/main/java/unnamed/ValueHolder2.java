/*
 * Mutable holder for a token provider, empty by default or set at construction.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ValueHolder2<T extends BaseTokenProvider> {
    public BaseTokenProvider value;

    public ValueHolder2() {}

    public ValueHolder2(@NonNull T value) {
        this.value = value;
    }
}
