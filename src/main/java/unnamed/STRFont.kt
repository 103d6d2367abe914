/*
 * Serializable font reference: an optional name and a font URL with a default. The transient
 * typeface is left out when serializing and is null after decoding.
 */
package unnamed

import android.graphics.Typeface
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("com.fentavio.storyly.util.font.STRFont")
data class STRFont(
    val name: String? = null,
    val url: String = "https://fonts.gstatic.com/s/inter/v13/UcCO3FwrK3iLTeHuS_fvQtMwCp50KnMw2boKoduKmMEVuLyfMZhrib2Bg-4.ttf",
    @Transient
    val typeface: Typeface? = null
)
