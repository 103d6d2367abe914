package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.function.Function;

public final class ExtractFunction implements Function {

    // 0 = spliterator of a collection, otherwise the value of a map entry
    public final int kind;

    public ExtractFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Any kind other than 0 treats the input as a Map.Entry. A mismatched input type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Collection) obj).spliterator();
            default:
                return ((Map.Entry) obj).getValue();
        }
    }
}
