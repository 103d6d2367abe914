package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Contract for writing a non-null value with a non-null context; it may throw IOException.
 */
public interface ValueEncoder<TValue, TContext>
{
	void encode(@NonNull final TValue value, @NonNull final TContext encoderContext) throws IOException;
}
