/*
 * Decides whether a touch falls on the highlighted view of a showcase overlay, based on the focus
 * shape in props. isPointInside gets the view's center from getViewCenter, then tests the touch
 * against focusRadius for circles or against the view's bounds for rectangles. focusRadius must be
 * set before circle tests; at 0, no point counts as inside.
 */
package unnamed

import android.graphics.Rect

class ShowCasePresenter(
    val preferences: Preferences,
    val deviceInfo: ActivityScreenInfo,
    val props: FancyShowcaseProperties
) {
    var shapeType: ShapeType = props.focusShape
    var touchSlop = 0
    var hasMoved = false
    var offsetY = 0
    var lastX = 0
    var width = 0
    var height = 0
    var focusRadius: Int = 0
    var spareValue: Int = 0

    fun isPointInside(eventX: Float, eventY: Float, clickableView: ClickableView): Boolean {
        val center = getViewCenter(clickableView)
        val centerX: Int = center.x
        val centerY: Int = center.y
        val x = clickableView.width
        val y = clickableView.height
        var circleRadius = 0f
        var res = false
        if (ShapeType.CIRCLE == props.focusShape) {
            circleRadius = focusRadius.toDouble().toFloat()
        }
        when (props.focusShape) {
            ShapeType.CIRCLE -> {
                // Example: center (100,200) and touch (103,204) give a distance of 5, which is
                // inside only if focusRadius exceeds 5.
                val distance = Math.pow((centerX - eventX).toDouble(), 2.0) +
                    Math.pow((centerY - eventY).toDouble(), 2.0)
                return Math.abs(Math.sqrt(distance)) < circleRadius
            }

            ShapeType.RECTANGLE -> {
                val rect = Rect()
                // Example: center x 100 and width 40 give left 80 and right 120; x 120 is outside
                // because Rect.contains excludes the right and bottom edges.
                rect.set(centerX - x / 2, centerY - y / 2, centerX + x / 2, centerY + y / 2)
                return rect.contains(eventX.toInt(), eventY.toInt())
            }

            else -> {}
        }
        // Any other shape always returns false.
        return res
    }

    fun getViewCenter(clickableView: ClickableView): CircleCenter {
        var offsetY1 = 0
        // This is true whenever fitSystemWindows is set, after refreshing deviceInfo; otherwise it
        // equals deviceInfo.isEnabled.
        var isCalibrationNeeded =
            if (props.fitSystemWindows) {
                deviceInfo.update()
                true
            } else deviceInfo.isEnabled && !props.fitSystemWindows

        // deviceInfo.count is subtracted only when fitSystemWindows is false and
        // deviceInfo.isEnabled is false.
        if (!isCalibrationNeeded) {
            offsetY1 = deviceInfo.count
        }
        val views = clickableView.getLocationOnScreen(IntArray(2))
        val circleCenter = CircleCenter()
        // Index 0 and index 1 are taken as the view's left and top; adding half the size gives the
        // center.
        circleCenter.x = views[0] + clickableView.width / 2
        circleCenter.y =
            views[1] + clickableView.height / 2 - offsetY1
        return circleCenter
    }
}
