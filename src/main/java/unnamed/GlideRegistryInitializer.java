/*
 * Callback contract for adding components to a Glide Registry; marked deprecated.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;

@Deprecated
public interface GlideRegistryInitializer {
	void register(@NonNull Registry registry);
}
