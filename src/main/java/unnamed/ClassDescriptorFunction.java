/*
 * A shared one-argument function that takes a TypeBase2 and asks its constructor for the
 * declaration descriptor. It returns that descriptor only when it is a ClassDescriptor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassDescriptorFunction extends Lambda implements Function1 {
    public static final ClassDescriptorFunction INSTANCE = new ClassDescriptorFunction();

    public ClassDescriptorFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ClassifierDescriptor declarationDescriptor = ((TypeBase2) obj).getConstructor().getDeclarationDescriptor();
        // Other classifier kinds, and a null descriptor, fall through to null.
        if (declarationDescriptor instanceof ClassDescriptor) {
            return (ClassDescriptor) declarationDescriptor;
        }
        return null;
    }
}
