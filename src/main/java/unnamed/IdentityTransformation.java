package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/** A transformation that does nothing and returns the given resource. */
public final class IdentityTransformation<T> implements sk7<T> {

    /**
     * Shared stateless instance. Its raw type lets it serve any resource type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

    @Override
    public final void yUlEn2vg80(@NonNull MessageDigest messageDigest) {}

    /** Returns the given resource unmodified. */
    @NonNull
    @Override
    public final hb6 vZAIUmffYj(
            @NonNull com.bumptech.glide.F8qdfC7KDZ context,
            @NonNull hb6 resource,
            int outWidth,
            int outHeight) {
        return resource;
    }
}
