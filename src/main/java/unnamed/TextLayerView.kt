/*
 * Renders one text layer of a story as a positioned overlay. bindLayer takes a StorylyLayerItem
 * whose layer is a TextLayer, sets text, rotation and typeface, and leads to onLayerLoad.
 * layoutInSafeFrame then converts the layer's percentage values into pixels against the safe
 * frame, nests textView inside textContainer, positions this view, and styles the text with spans,
 * padding and one of four background types. Because layer is lateinit, layoutInSafeFrame needs an
 * earlier bindLayer call with a TextLayer.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.util.font.i
import kotlin.math.ceil
import kotlin.math.floor

@SuppressLint("ViewConstructor")
internal class TextLayerView(
    context: Context,
    private val config: StorylyConfig,
    private val storyGroup: StoryGroup?,
) : AnimationTarget(context) {

    /**
     * Wrap-content holder placed by the layer's alignment gravity; in the Retro style it also
     * holds the backdrop behind the text.
     */
    private val textContainer: FrameLayout by lazy {
        FrameLayout(context).apply {
            isClickable = false
        }
    }

    /**
     * Built on first use with selection, shadow and padding cleared, so the background types in
     * layoutInSafeFrame start from zero padding and a transparent background.
     */
    private val textView: i by lazy {
        i(context, null).apply {
            setTextIsSelectable(false)
            applyTextDefaults()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                applyTextTint()
            }
            isClickable = false
            setBackgroundColor(Color.TRANSPARENT)
            setShadowLayer(0f, 0f, 0f, 0)
            setPadding(0, 0, 0, 0)
        }
    }

    private val retroBackground: View by lazy {
        View(context).apply {
            isClickable = false
        }
    }

    private lateinit var layer: TextLayer
    private var fontSize: Float = 0F
    private var lineHeight = 0
    private var textMargin = 0
    private var textWidth = 0
    private var textHeight = 0

    /**
     * Indexed by the same layer.horizontalAlignment as horizontalGravities, so values 0, 1 and 2
     * map to start, centre and end; any other value throws IndexOutOfBoundsException.
     */
    @SuppressLint("RtlHardcoded")
    private val textAlignments = listOf(
        View.TEXT_ALIGNMENT_GRAVITY,
        View.TEXT_ALIGNMENT_CENTER,
        View.TEXT_ALIGNMENT_VIEW_END
    )

    private val horizontalGravities = listOf(Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT)
    private val verticalGravities = listOf(Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM)

    init {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        applyAccessibility(this, LayerAccessibilityDelegate())
    }

    /**
     * Detaches textContainer, and the views nested in it, from this view.
     */
    override fun clearViews() {
        removeAllViews()
    }

    override fun layoutInSafeFrame(safeFrame: SafeFrame) {
        val scaleX = safeFrame.scaleX
        val scaleY = safeFrame.scaleY
        // Sizes are percentages of the safe frame: fontSizeValue 5 with scaleY 1920 gives
        // floor(0.05 × 1920) = 96 px, and textMargin then becomes 96 / 8 = 12 px.
        fontSize = floor((layer.fontSizeValue / 100f) * scaleY)
        lineHeight = (layer.lineHeightValue / 100f * scaleY).toInt()
        textMargin = (fontSize / 8).toInt()
        // ceil rounds the box up, e.g. height 10.01 at scaleY 1000 gives 101 px rather than 100.
        textHeight = ceil((storylyLayerItem.height / 100f) * scaleY).toInt()
        textWidth = ceil((storylyLayerItem.width / 100f) * scaleX).toInt()

        // Calculate position
        val layoutParams = LayoutParams(textWidth, textHeight)
        // The container wraps its content inside this view's textWidth × textHeight box; one
        // horizontal plus one vertical gravity gives nine placements, e.g. alignments 1 and 2 give
        // CENTER_HORIZONTAL | BOTTOM.
        LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java)
            .newInstance(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply {
                gravity =
                    horizontalGravities[layer.horizontalAlignment] or verticalGravities[layer.verticalAlignment]
            }
            .also { textContainerParams ->
                addView(textContainer, textContainerParams)
            }

        // Pinning textView bottom-right matters for Retro, where its left and top margins push it
        // away from the backdrop pinned top-left.
        LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java)
            .newInstance(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            .apply {
                gravity = Gravity.BOTTOM or Gravity.RIGHT
            }.also {
                textContainer.addView(textView, it)
            }

        // Passes the item's position and the safe frame's offsets to applyPosition, which adjusts
        // layoutParams before they are set on this view.
        applyPosition(
            layoutParams,
            storylyLayerItem.position().x,
            storylyLayerItem.position().y,
            safeFrame.offsetX,
            safeFrame.offsetY
        )
        setLayoutParams(layoutParams)

        textView.apply {
            setTextColor(layer.textColor.color)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            setLineHeight(this@TextLayerView.lineHeight)
            textAlignment = textAlignments[layer.horizontalAlignment]
            includeFontPadding = false
            // Spans cover the whole text; UNDERLINE_AND_STRIKE_THROUGH matches both checks and
            // gets both spans, while other decorations leave plain text.
            SpannableString(layer.text).also {
                if (layer.textDecoration == TextDecoration.UNDERLINE || layer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
                    it.setSpan(
                        UnderlineSpan(),
                        0,
                        layer.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                if (layer.textDecoration == TextDecoration.STRIKE_THROUGH || layer.textDecoration == TextDecoration.UNDERLINE_AND_STRIKE_THROUGH) {
                    it.setSpan(
                        StrikethroughSpan(),
                        0,
                        layer.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                text = it
            }
            // A null maxLines keeps the view's own line limit and no ellipsis; otherwise overflow
            // is cut at the end.
            layer.maxLines?.let {
                maxLines = it
                ellipsize = TextUtils.TruncateAt.END
            }
        }

        // Solid, Rounded and Capsule share padding of fontSize/3 vertically and fontSize/2
        // horizontally, e.g. 32 and 48 px at fontSize 96, and differ only in corner shape; other
        // background types keep zero padding and a transparent background.
        when (layer.backgroundType) {
            BackgroundType.Solid -> {
                val paddingVertical = (fontSize / 3).toInt()
                val paddingHorizontal = (fontSize / 2).toInt()
                textView.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )

                textView.setBackgroundColor(layer.backgroundColor.color)
            }
            BackgroundType.Rounded -> {
                val paddingVertical = (fontSize / 3).toInt()
                val paddingHorizontal = (fontSize / 2).toInt()
                textView.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )

                // lineHeight is an Int, so lineHeight / 3 truncates before conversion: lineHeight
                // 100 gives a 33 px radius here and 50 px for Capsule.
                val roundedBackground = createRoundedBackground(
                    this,
                    layer.backgroundColor.color,
                    (lineHeight / 3).toFloat()
                )
                textView.background = roundedBackground
            }
            BackgroundType.Capsule -> {
                val paddingVertical = (fontSize / 3).toInt()
                val paddingHorizontal = (fontSize / 2).toInt()
                textView.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )

                val roundedBackground = createRoundedBackground(
                    this,
                    layer.backgroundColor.color,
                    (lineHeight / 2).toFloat()
                )
                textView.background = roundedBackground
            }
            // Retro draws a text-coloured block behind the text, left showing textMargin above and
            // to the left of it, with fontSize/3 padding on all four sides.
            BackgroundType.Retro -> {
                val paddingVertical = (fontSize / 3).toInt()
                (textView.layoutParams as LayoutParams).apply {
                    leftMargin = textMargin
                    topMargin = textMargin
                    textView.layoutParams = this
                }

                textView.setPadding(paddingVertical, paddingVertical, paddingVertical, paddingVertical)
                retroBackground.setBackgroundColor(layer.textColor.color)

                textView.setBackgroundColor(layer.backgroundColor.color)

                // Measuring now, capped at the layer box, gives the backdrop the text's padded
                // size before layout runs; the margins are not part of measuredWidth.
                textView.measure(MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(textHeight, MeasureSpec.AT_MOST))
                val textViewWidth = textView.measuredWidth
                val textViewHeight = textView.measuredHeight

                LayoutParams::class.java.getConstructor(Int::class.java, Int::class.java)
                    .newInstance(textViewWidth, textViewHeight)
                    .apply {
                        gravity = Gravity.TOP or Gravity.LEFT
                    }.also {
                        textContainer.addView(retroBackground, it)
                    }

                // retroBackground was added after textView, so without this the backdrop would be
                // drawn over the text.
                textView.bringToFront()
            }
            else -> Unit
        }
    }

    /**
     * Must run before layoutInSafeFrame; an item whose layer is not a TextLayer is ignored and
     * leaves layer unset.
     */
    internal fun bindLayer(storylyLayerItem: StorylyLayerItem) {
        if (storylyLayerItem.layer !is TextLayer) return
        this.layer = storylyLayerItem.layer as TextLayer
        this.storylyLayerItem = storylyLayerItem

        // Bind content
        textView.text = layer.text
        rotation = storylyLayerItem.rotation

        // Bind typeface
        if (storyGroup?.type == StoryGroupType.MomentsDefault) {
            // Moments groups look the font up by name in the moments text styling config; a null
            // name or lookup result falls back to Typeface.DEFAULT, and onLayerLoad fires at once.
            val momentsFont = layer.fontName?.let {
                with(config) { moments.textStyling.getMomentsCustomFont(it) }
            }
            if (momentsFont != null) {
                textView.setTypeface(momentsFont)
            } else {
                textView.typeface = Typeface.DEFAULT
            }
            onLayerLoad()
        } else {
            val font = layer.font
            val interactiveTypeface = config.story._interactiveTypeface
            // The configured interactive typeface replaces a missing or default "Inter" font
            val shouldUseInteractiveTypeface =
                (font == null || font.name == "Inter") && interactiveTypeface !== null
            // A layer font named "Inter" with an interactive typeface configured renders in that
            // typeface; any other named font is used as is.
            val selectedFont = if (shouldUseInteractiveTypeface) {
                interactiveTypeface?.let { STRFont(typeface = it) }
            } else {
                layer.font
            }
            // A null selection falls back to a default STRFont; onLayerLoad is only called from
            // the callback handed to vLskkcEOI2, not directly here.
            textView.vLskkcEOI2(selectedFont ?: STRFont(),
                {
                    onLayerLoad()
                }
            )
        }
    }
}
