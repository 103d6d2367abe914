package unnamed

import android.app.Activity
import kotlin.jvm.functions.Function1

// Wires the not-now, allow and cancel actions of the notification prompt.
class NotificationPromptHandler(
    private val activity: Activity,
    private val argument: String?
) : Function1<NotificationPermissionDialog, Unit?> {
    /**
     * Both buttons use a ClickListener with mode 4 and the dialog. Cancel is set on the dialog
     * builder. The return value is always null.
     */
    override operator fun invoke(dialog: NotificationPermissionDialog): Unit? {
        val clickListener = DismissAction(activity, argument)
        dialog.notNowBtn.setOnClickListener(ClickListener(4, clickListener, dialog))
        val pushpush = NotificationSettingsClick(activity, argument)
        dialog.allowNotificationButton.setOnClickListener(ClickListener(4, pushpush, dialog))
        val cancelListener = InvokeOnCancelListener(DismissAction(activity, argument))
        dialog.builder.setOnCancelListener(cancelListener)
        return null
    }
}
