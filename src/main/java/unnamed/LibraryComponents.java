package unnamed;

import android.content.Context;

public final class LibraryComponents {
  
  /**
   * Computes a string from a {@link Context}; used by
   * {@link #createNamedComponent(String, NameProvider)}.
   */
  public interface NameProvider<T> {
    String getName(Context context);
  }
  
  /**
   * Builds a component for {@link lk3} that depends on {@link Context}.
   */
  public static k00<?> createNamedComponent(String nameChainZ, NameProvider<Context> nameProvider) {
    // The same builder steps appear in createVersionComponent; keep the two in step when changing
    // either.
    k00.yUlEn2vg80 builder = k00.yUlEn2vg80(lk3.class);
    builder.iQYRwilBue = 1;
    builder.yUlEn2vg80(po0.vZAIUmffYj(Context.class));
    builder.u8DNSCV9wE = new DataProviderFactory(nameChainZ, nameProvider);
    return builder.vZAIUmffYj();
  }
  
  public static k00<?> createVersionComponent(String nameChainZ, String version) {
    // Built once per call, so the factory holds this single key rather than a new one per request.
    ResolvedKey resolvedKey = new ResolvedKey(nameChainZ, version);
    k00.yUlEn2vg80 builder = k00.yUlEn2vg80(lk3.class);
    builder.iQYRwilBue = 1;
    builder.u8DNSCV9wE = new ConstantFactory(resolvedKey);
    return builder.vZAIUmffYj();
  }
}
