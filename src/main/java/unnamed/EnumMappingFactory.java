/*
 * Builds the primitive-type lookup tables when invoked as a Kotlin Function0. For every
 * PrimitiveKind it resolves both the element type and the array type through the provider, then
 * packs three maps into a Mappings object.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EnumMappingFactory implements Function0 {
    public final BuiltInsProvider builtInsProvider;

    @Override
    public final Object invoke() {
        Map enumToType = new EnumMap(PrimitiveKind.class);
        Map fqNameToType = new HashMap();
        Map typeToFqName = new HashMap();
        for (PrimitiveKind kind : PrimitiveKind.values()) {
            String nameStr = kind.typeName.asString();
            BuiltInType classType = BuiltInsProvider.findClassType(this.builtInsProvider, nameStr);
            String arrayNameStr = kind.arrayTypeName.asString();
            BuiltInType arrayType = BuiltInsProvider.findClassType(this.builtInsProvider, arrayNameStr);
            // For a kind resolving to types A and ArrA, this records kind to ArrA, A to ArrA and
            // ArrA to A, so the last two maps invert each other.
            enumToType.put(kind, arrayType);
            fqNameToType.put(classType, arrayType);
            typeToFqName.put(arrayType, classType);
        }
        return new BuiltInsProvider.Mappings(enumToType, fqNameToType, typeToFqName);
    }

    public EnumMappingFactory(BuiltInsProvider builtInsProvider) {
        this.builtInsProvider = builtInsProvider;
    }
}
