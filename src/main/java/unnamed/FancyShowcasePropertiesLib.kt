/*
 * Gathers every setting of one showcase into a single data class, each with a default, so a caller
 * names only the settings it changes.
 */
package unnamed
// Copy of a fancyshowcase library internal (FancyShowcaseView stand-in in stubs/sdk replaces it); kept verbatim, not compiled.

import me.toptas.fancyshowcase.internal.FancyImageView

/**
 * Six fields are var and can change after construction: backgroundColor, titleGravity, titleStyle,
 * closeOnTouch, focusShape and focusedView. By default the focus is a circle, touch closes the
 * showcase, roundRectRadius is 20, animationDuration is 400, and the focus animation steps by 1.0
 * up to 20.0. Equality, hashCode and copy cover every constructor property, including the listener
 * and view fields.
 */
data class FancyShowcaseProperties(
    val title: String? = null,
    val fancyId: String? = null,
    val focusCircleRadiusFactor: Double = 1.0,
    val focusRectSizeFactor: Double = 1.0,
    var backgroundColor: Int = 0,
    val focusBorderColor: Int = 0,
    var titleGravity: Int = -1,
    var titleStyle: Int = 0,
    val titleSize: Int = -1,
    val titleSizeUnit: Int = -1,
    val customViewRes: Int = 0,
    val focusBorderSize: Int = 0,
    val dashedLineInfo: Any? = null,
    val roundRectRadius: Int = 20,
    var closeOnTouch: Boolean = true,
    val enableTouchOnFocusedView: Boolean = false,
    val fitSystemWindows: Boolean = false,
    var focusShape: FocusShape = FocusShape.CIRCLE,
    val delay: Long = 0,
    val autoPosText: Boolean = false,
    val animationDuration: Int = 400,
    val focusAnimationMaxValue: Double = 20.0,
    val focusAnimationStep: Double = 1.0,
    val centerX: Int = 0,
    val centerY: Int = 0,
    val focusPositionX: Int = 0,
    val focusPositionY: Int = 0,
    val focusCircleRadius: Int = 0,
    val focusRectangleWidth: Int = 0,
    val focusRectangleHeight: Int = 0,
    val focusAnimationEnabled: Boolean = true,
    val viewInflateListener: ViewInflateListener? = null,
    val animationListener: Any? = null,
    val fancyImageView: FancyImageView? = null,
    val dismissListener: Any? = null,
    val queueListener: Any? = null,
    var focusedView: ClickableView? = null,
    val clickableView: ClickableView? = null
)
