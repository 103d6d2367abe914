/*
 * Returns its input unchanged after casting it and the owner according to kind: kind 0 as a
 * pending result and result source, any other kind as a pending response and response source.
 */
package unnamed;

public final class MappingFunction implements ApplyFunction {
    public final int kind;
    public final Object owner;

    public MappingFunction(Object owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ResultSource source = (ResultSource) this.owner;
                PendingResult result = (PendingResult) obj;
                // Calling `getClass` fails fast with a `NullPointerException` when the owner is
                // null.
                source.getClass();
                return result;
            default:
                ResponseSource responseSource = (ResponseSource) this.owner;
                PendingResponse response = (PendingResponse) obj;
                responseSource.getClass();
                return response;
        }
    }
}
