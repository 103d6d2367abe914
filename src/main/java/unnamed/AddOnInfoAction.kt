/*
 * Shows an add-on's details when invoked as a no-argument function. A missing or blank info text
 * opens a bottom sheet built from the add-on's category, the fragment's vendor text and its terms.
 * Any other info text builds a custom dialog with name, optional menu, description and image. It
 * reads the fragment's view binder and child fragment manager, so it has to run while the fragment
 * is attached and its views exist.
 */
package unnamed

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.belmelio.app.R
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.view.fragment.MenuPopupDialogFragment
import com.belmelio.app.ui.dialog.AddonInfoBottonSheetDialog

class AddOnInfoAction(
    private val addOn: AddOn,
    private val fragment: MenuPopupDialogFragment
) : () -> Unit {

    override fun invoke() {
        val infoMessage = addOn.info
        // The null check comes first so the blank check only sees a non-null string. This branch
        // passes empty strings for the three middle bottom-sheet fields.
        if (infoMessage == null || StringUtils2.isBlank(infoMessage)) {
                AddonInfoBottonSheetDialog.newInstance(
                    addOn.category,
                    fragment.viewBinder.vendorInfoView.text.toString(),
                    "",
                    "",
                    "",
                    addOn.terms_and_condition
                ).show(fragment.childFragmentManager, "")
        } else {
            // With no context, for example when the fragment is detached, no dialog is shown.
            fragment.context?.let {
                val alertAddonInfo = Dialog(it, R.style.DialogTheme)

                alertAddonInfo.requestWindowFeature(Window.FEATURE_NO_TITLE)
                alertAddonInfo.setContentView(R.layout.addons_alert)

                // Pins the dialog to the bottom of the screen, stretched to full width, with
                // height wrapping its content.
                alertAddonInfo.window!!.setGravity(Gravity.BOTTOM)
                alertAddonInfo.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val desc = addOn.info
                val name = addOn.name
                val img_url = addOn.image_url
                val menu = addOn.breakfast_menu

                alertAddonInfo.findViewById<TextView>(R.id.tv_name).text = name

                // The menu label and text are set only for a non-null, non-empty menu; otherwise
                // the layout's own text stays.
                if (menu != null && menu.isNotEmpty()) {
                    alertAddonInfo.findViewById<TextView>(R.id.tv_menu_item).text = menu
                    alertAddonInfo.findViewById<TextView>(R.id.tv_menu).text = fragment.getString(R.string.colon_placeholder,
                        DbHelper.getInstance(it).getLabel("addon_menu")
                    )
                }

                alertAddonInfo.findViewById<TextView>(R.id.tv_description).text = desc
                // Passes rd_sq along with the image URL so the image view has a drawable to use if
                // loading fails.
                GlideImageLoader.loadImageWithError(
                    alertAddonInfo.findViewById<ImageView>(R.id.im_title).context,
                    img_url,
                    alertAddonInfo.findViewById<ImageView>(R.id.im_title),
                    R.drawable.rd_sq
                )

                alertAddonInfo.findViewById<ImageView>(R.id.im_close).setOnClickListener { alertAddonInfo.dismiss() }

                alertAddonInfo.show()
            }
        }
    }

}
