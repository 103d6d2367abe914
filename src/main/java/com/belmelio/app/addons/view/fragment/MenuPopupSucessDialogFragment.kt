/*
 * Shows a full-screen dialog from the success layout with a DbHelper instance bound as its data. A
 * tap on the logo or the name dismisses it. It also dismisses itself in onPause, so it does not
 * outlast the screen it was shown over.
 */
package com.belmelio.app.addons.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.belmelio.app.R
import unnamed.DbHelper
import unnamed.OfferRowBinding

class MenuPopupSucessDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var viewBinder: OfferRowBinding
    /**
     * In the code shown, this map is only ever cleared, never filled.
     */
    private val viewMap = mutableMapOf<String, Any>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_STYLE, R.style.Theme_App_Dialog_FullScreen)

    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate =
            DataBindingUtil.inflate<OfferRowBinding>(
                inflater,
                R.layout.lyt_addon_sucess_dialog,
                container,
                false
            )

        viewBinder = inflate
        return viewBinder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewMap.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // DbHelper is bound as the layout's data variable. Presumably it supplies the text that
        // the layout expressions read.
        viewBinder.data = DbHelper.getInstance(viewBinder.root.context)
        viewBinder.logoImage.setOnClickListener(this)
        viewBinder.nameText.setOnClickListener(this)



    }

    override fun onPause() {
        super.onPause()
        // The dialog closes as soon as the fragment pauses, for example when the app goes to the
        // background, so it is not shown again on return.
        dismiss()
    }



    /**
     * Only the logoImage and nameText ids dismiss. Clicks from any other view fall through and do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.logoImage -> {
                dismiss()
            }
            R.id.nameText -> {
                dismiss()
            }

        }
    }


    companion object {
        private const val DEFAULT_STYLE = androidx.fragment.app.DialogFragment.STYLE_NORMAL
    }
}
