/*
 * Shared fragment base for the SDK payment screens. It keeps the host listener from onAttach and
 * creates a ProgressService and an Rx CompositeDisposable when first needed. It shows alert
 * dialogs and toolbar titles through the host activity. showError maps a throwable to a message
 * and passes it to showMessageDialog, which shows it only when the activity is a BaseActivity that
 * is not finishing. onStop drops focus, and onDestroyView hides the keyboard and disposes the bag,
 * so subscriptions tied to the old view end with it.
 */
package vn.wellaren.paymentsdk.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import unnamed.ResourceIds
import unnamed.StringIds
import vn.wellaren.paymentsdk.data.exception.WellarenException
import vn.wellaren.paymentsdk.ui.WellarenPaymentSdkActivity
import vn.wellaren.paymentsdk.ui.service.ProgressService

/**
 * Base for SDK screens. The host context must implement OnFragmentInteractionListener. The layout
 * comes from getLayoutId(), and tearing down the view hides the keyboard and disposes the shared
 * CompositeDisposable.
 */
abstract class BaseFragment2 : Fragment() {

    /**
     * Set in onAttach from the host context and cleared in onDetach, so it is null whenever the
     * fragment is not attached.
     */
    var listener: OnFragmentInteractionListener? = null

    private var progressServiceInstance: ProgressService? = null

    var attachedContext: Context? = null

    /**
     * Nulled in onDestroyView after disposal; read it through disposables, which makes a new one,
     * because a disposed CompositeDisposable at once disposes anything added to it.
     */
    private var disposableBag: CompositeDisposable? = CompositeDisposable()

    interface OnFragmentInteractionListener {
        fun onFragmentAction(action: Int, data: Bundle?)
    }

    /**
     * Does nothing when the activity is gone, finishing, or not a BaseActivity, so callers may
     * call it at any point in the lifecycle.
     */
    fun showMessageDialog(message: String) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (activity is BaseActivity) {
            val title = getString(StringIds.wellaren)
            val close = getString(StringIds.text_close)
            // Non-cancelable dialog with a single close button
            val builder = AlertDialog.Builder(activity).setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            // A null click listener still closes the dialog when the button is pressed, and this
            // is the only way to close it.
            builder.setPositiveButton(close, null)
            builder.show()
        }
    }

    /**
     * Writes the tv_title view in the host's layout, not the action bar's own title; it needs a
     * WellarenPaymentSdkActivity with a support action bar, otherwise it does nothing.
     */
    fun setToolbarTitle(title: String) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            return
        }
        if (activity is WellarenPaymentSdkActivity) {
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                // requireViewById throws if the activity layout has no tv_title view.
                val titleBar = activity.requireViewById<View>(ResourceIds.tv_title) as AppCompatTextView
                titleBar.text = title
            }
        }
    }

    fun  setToolbarTitle (titleResId: Int) {
        setToolbarTitle(getString(titleResId))
    }

    /**
     * onDestroyView nulls the bag, so this getter makes a fresh one. Subscriptions added for a new
     * view, for example after returning from the back stack, are then tracked again.
     */
    val disposables: CompositeDisposable
        get() {
            if (disposableBag == null) {
                disposableBag = CompositeDisposable()
            }
            return disposableBag!!
        }

    // Store the listener (activity) that will have events fired once the fragment is attached
    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.attachedContext = context
        try {
            // Only the context, normally the host activity, is cast, so a parent fragment cannot
            // be the listener; the rethrow names the context that lacks the interface.
            this.listener = context as OnFragmentInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnFragmentInteractionListener")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass takes part in options menu callbacks.
        this.setHasOptionsMenu(true)
    }

    abstract fun getLayoutId(): Int

    /**
     * Override [.onCreate] to do initialization and retrieve fragments arguments, instead of do that in this method.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDestroyView() {
        val activity = activity
        if (activity != null) {
            val imm = activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus
            if (view != null) {
                // Uses whichever view in the activity has focus to get the window token, so the
                // keyboard is hidden before this view is torn down.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        // Ends every subscription added through disposables for this view, then nulls the field so
        // the getter can start a new bag.
        if (disposableBag != null && !disposableBag!!.isDisposed) {
            disposableBag!!.dispose()
        }
        disposableBag = null
        super.onDestroyView()
    }

    final override fun onDetach() {
        listener = null
        super.onDetach()
    }

    final override fun onStop() {

        val activity = activity
        if (activity != null) {
            val view = activity.currentFocus
            if (view != null) {
                // Takes focus away from the focused view when the screen stops.
                view.clearFocus()
                view.isFocusable = false
                view.isFocusableInTouchMode = true
            }
        }

        super.onStop()
    }

    fun showError(throwable: Throwable) {
        val activity = activity
        if (activity != null) {
            val message: String
            // WellarenException supplies its own text. Any other throwable shows the generic default
            // message instead of its raw text.
            message = if (throwable is WellarenException) {
                throwable.getMessage(activity)
            } else {
                getString(StringIds.message_error_default)
            }

            showMessageDialog(message)
        }
    }

    /**
     * Built on first access from the activity at that moment, then cached and reused for the rest
     * of the fragment's life.
     */
    val progressService: ProgressService
        get() {
            if (progressServiceInstance == null) {
                progressServiceInstance = ProgressService(activity)
            }
            return progressServiceInstance!!
        }
}
