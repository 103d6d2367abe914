/*
 * Encodes a ClientMetricsHolder by adding its metrics to the encoder context under the one
 * "clientMetrics" field; the shared INSTANCE keeps no state.
 */
package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements ObjectEncoder
{
	public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
	public static final FieldDescriptor2 CLIENT_METRICS_DESCRIPTOR = FieldDescriptor2.of("clientMetrics");

	@Override
	public final void encode(Object obj, Object obj2) throws IOException
	{
		((ObjectEncoderContext) obj2).add(CLIENT_METRICS_DESCRIPTOR, ((ClientMetricsHolder) obj).getMetrics());
	}
}
