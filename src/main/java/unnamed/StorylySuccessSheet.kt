/*
 * Builds a bottom sheet dialog in code: an outer layout holds a rounded panel, which has an image
 * and a localized description, and then an action button. Every size is a fraction of the screen
 * width, so the sheet scales with the device. The child views come from lazy initializers and are
 * created when init first adds them. Dismissing runs the onDismiss callback and then detaches
 * every child view.
 */
package unnamed

import com.belmelio.app.R
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.storyly.config.StorylyConfig
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class StorylySuccessSheet(
    context: Context,
    config: StorylyConfig,
    buttonText: String?,
    val onDismiss: () -> Unit,
    localizationManager: ResourceStringProvider
) : BottomSheetDialog(context, R.style.StorylySuccessSheetTheme) {

    /**
     * Both layouts are fields so dismiss can clear them, while the image, text and button stay
     * locals of init.
     */
    val outerLayout: LinearLayout by lazy(SuccessSheetOuterLayoutInitializer(context))
    val innerLayout: LinearLayout by lazy(SuccessSheetInnerLayoutInitializer(context))

    init {
        val imageView: AppCompatImageView by lazy(SuccessSheetImageInitializer(context))
        val descriptionText: AppCompatTextView by lazy(SuccessSheetDescriptionInitializer(context))
        // The button initializer receives this dialog itself, not only the context.
        val actionButton: AppCompatButton by lazy(SuccessSheetButtonInitializer(context, this))

        // Worked example for a 1080 px wide screen: contentHeight 419, innerHorizontalMargin 48,
        // outerVerticalMargin 75, imageSize 117, imageTopMargin 35 and innerCornerRadius 41.9.
        val contentHeight = (ScreenUtil.getScreenSize().width() * 0.388).toInt()
        val innerHorizontalMargin = (ScreenUtil.getScreenSize().width() * 0.0445).toInt()
        val outerVerticalMargin = (ScreenUtil.getScreenSize().width() * 0.07).toInt()
        val imageSize = (contentHeight * 0.28).toInt() // 28% of content height
        val screenWidth = ScreenUtil.getScreenSize().width()
        val innerCornerRadius = (contentHeight * 0.1).toFloat()
        val imageTopMargin = (imageSize * 0.3).toInt()// 30% of image's size
        val buttonBottomMargin = (screenWidth * 0.07).toInt()
        val buttonHorizontalMargin = (ScreenUtil.getScreenSize().width() * 0.0445).toInt()
        // At 1080 px the product is just under 123, so toInt truncates it to 122, which makes the
        // border width 2 and the corner radius 61.
        val buttonHeight = (ScreenUtil.getScreenSize().width() * 0.11388888888).toInt()
        // Kept as a Double: with a 419 px content height it is 56.565, used as a line height of 56
        // and, at 85%, as a text size of about 48 px.
        val descriptionTextSize = contentHeight * 0.135
        val buttonHeightDouble = buttonHeight.toDouble()
        val buttonTopMargin = (ScreenUtil.getScreenSize().width() * 0.027265).toInt()
        val buttonBorderWidth =  (buttonHeightDouble * 0.024).toInt()// 2.4% of button's height

        // ----- Layout Params ---- //
        outerLayout.addView(
            innerLayout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                contentHeight
            ).apply {
                topMargin = outerVerticalMargin
                bottomMargin = outerVerticalMargin
                leftMargin = innerHorizontalMargin
                rightMargin = innerHorizontalMargin
            }
        )
        // The add order is the order of the children in the outer layout: panel first, then the
        // button.
        outerLayout.addView(
            actionButton,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                buttonHeight
            ).apply {
                bottomMargin = buttonBottomMargin
                topMargin = buttonTopMargin
                leftMargin = buttonHorizontalMargin
                rightMargin = buttonHorizontalMargin
            }
        )
        innerLayout.addView(
            imageView,
            LinearLayout.LayoutParams(imageSize, imageSize).apply {
                topMargin = imageTopMargin
            }
        )
        innerLayout.addView(
            descriptionText,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Weight 1 gives the description the panel's leftover space along its orientation,
                // and its side margins are twice the panel's.
                weight = 1f
                rightMargin = innerHorizontalMargin * 2
                leftMargin = innerHorizontalMargin * 2
            }
        )

        // ---- Backgrounds --- //
        innerLayout.background = FlowLauncher.createRoundedBackground(
            innerLayout,

            Color.parseColor("#F5F5F5"),
            innerCornerRadius,
            Color.parseColor("#F5F5F5"),
            0
        )

        // --- Description Text ----//
        descriptionText.text = localizationManager.getString(StringIds.st_empty_sheet_desc)
        descriptionText.typeface = config.story.getInteractiveTypeface()
        descriptionText.setLineHeight(descriptionTextSize.toInt())
        // COMPLEX_UNIT_PX makes the size raw pixels, so it follows the screen-width scale and
        // ignores the user's font scale.
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (descriptionTextSize * 0.85).toFloat())

        // --- Action Button --- //
        actionButton.text = buttonText
        actionButton.typeface = config.story.getInteractiveTypeface()
        // With a 122 px button this comes to about 42.9 px.
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (0.414 * buttonHeightDouble * 0.85).toFloat())
        val buttonBorderColor = Color.parseColor("#E0E0E0")
        actionButton.background = FlowLauncher.createRoundedBackground(
            actionButton,
            -16777216,
            (buttonHeight / 2).toFloat(), // 50% of button's height
            buttonBorderColor,
            buttonBorderWidth
        )

        // ---- Set Content View --- //
        setContentView(
            outerLayout,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
        )
    }

    override fun dismiss() {
        super.dismiss()
        // The callback runs after the dialog has closed, and then the views are detached from both
        // layouts. Init runs only once per instance, so the layouts stay empty afterward.
        onDismiss()
        innerLayout.removeAllViews()
        outerLayout.removeAllViews()
    }
}
