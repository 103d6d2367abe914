/*
 * Package provider that always answers with the shared empty member scope, so it exposes no
 * members.
 */
package unnamed;

public final class DefaultVerificationKeyProvider extends PackageProviderBase {
    public DefaultVerificationKeyProvider(ModuleDescriptor module, FqName fqName) {
        super(module, fqName);
    }

    @Override
    public final MemberScope getMemberScope() {
        return MemberScope.Empty.INSTANCE;
    }
}
