/*
 * Static wrappers around single Android platform calls on drawables, views, text layout builders
 * and keystore key specs, each passing its arguments straight through.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.StaticLayout;
import android.view.View;

public final class AndroidApiCompat
{
	public static void setLayerSize(final LayerDrawable layerDrawable, final int width, final int height)
	{
		// Always resizes the layer at index 1, never the one at index 0.
		layerDrawable.setLayerSize(1, width, height);
	}

	public static void setScrollIndicators(final int indicators, final View view)
	{
		view.setScrollIndicators(indicators);
	}

	public static void setIncludePad(StaticLayout.Builder builder, boolean includePad)
	{
		builder.setIncludePad(includePad);
	}

	public static KeyGenParameterSpec.Builder createKeyGenBuilder(final String alias)
	{
		// The spec builder allows both encryption and decryption; every other key parameter is
		// left for the caller to set.
		return new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
	}

}
