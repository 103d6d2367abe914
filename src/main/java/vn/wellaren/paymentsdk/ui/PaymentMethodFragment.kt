/*
 * Lists the payment methods the merchant supports and turns a chosen method, with a bank where one
 * applies, into a payment request for the order passed in the arguments. onCreate reads the order
 * and config, and onViewCreated wraps the method adapter in a ViewStateHelper that switches
 * between loading, empty, error and list views. loadPaymentMethods fetches the methods and picks
 * one of those states. The companion functions take a tapped method, fetch its banks or create the
 * payment, and hand the returned pre-order to a strategy from PaymentViewFactory. Each
 * subscription is added to the fragment's disposables, and the companion functions send errors to
 * showError.
 */
package vn.wellaren.paymentsdk.ui

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Consumer
import unnamed.PaymentViewFactory
import unnamed.PreOrderCallback
import unnamed.DrawableRes
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.ViewStateHelper
import vn.wellaren.paymentsdk.PaymentConfig
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.exception.WellarenException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.Order
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod
import vn.wellaren.paymentsdk.ui.base.BaseFragment2
import vn.wellaren.paymentsdk.util.Ln
import vn.wellaren.paymentsdk.util.RxUtils

class PaymentMethodFragment : BaseFragment2() {

    /**
     * Null when there are no arguments or no "extra_order" parcelable; then requestPayment and the
     * bank fetch in selectPaymentMethodAt do nothing, since their work runs inside order?.apply.
     */
    private var order: Order? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Built once, on the first onViewCreated, and kept when the view is recreated, so a returning
     * view shows the already loaded methods without fetching again.
     */
    private var methodAdapter: PaymentMethodAdapter? = null
    /**
     * Set in the same branch as methodAdapter, and loadPaymentMethods uses it, so that branch must
     * run before the first load.
     */
    private lateinit var stateAdapter: ViewStateHelper
    lateinit var paymentSdkActivity: WellarenPaymentSdkActivity
    private lateinit var paymentConfig: PaymentConfig
    private lateinit var errorView: View
    override fun getLayoutId(): Int = LayoutIds.fragment_payment_method

    /**
     * The adapter's listener: row and bank taps come back to this screen.
     */
    class PaymentMethodHandler(@JvmField val screen: PaymentMethodFragment) : PaymentMethodAdapter.PaymentMethodListener

    companion object {
        /**
         * Used as the index of the only element when the fetched list has exactly one method.
         */
        const val DEFAULT_VALUE: Int = 0

        /**
         * A method's row tapped while its banks are not known: a method paid with a bank's card
         * loads its banks (BankMapper keeps them on the method) into its row, whose next tap opens
         * them; any other method, or one whose bank list comes back empty, is paid at once.
         */
        @JvmStatic
        fun selectPaymentMethodAt(fragment: PaymentMethodFragment, method: PaymentMethod, position: Int) {
            // When hasSupportedBanks is false, no bank fetch runs and the payment is requested
            // with no bank.
            if (!method.hasSupportedBanks()) {
                requestPayment(fragment, method, null)
                return
            }
            fragment.order?.apply {
                // Inside apply, this is the order, which goes with the method into the bank fetch;
                // applySingleLoading wraps the fetch with the fragment's progressService. A
                // non-empty result only redraws the row at position.
                fragment.disposables.add(WellarenPaymentSDK.getInstance().dataManager
                        .fetchSupportedBanks(method, this)
                        .compose(fragment.progressService.applySingleLoading())
                        .compose(RxUtils.applySingleIoTransformer())
                        .subscribe(Consumer { banks ->
                            if (banks.isEmpty()) requestPayment(fragment, method, null) else fragment.methodAdapter?.notifyItemChanged(position)
                        }, Consumer { error -> fragment.showError(error) }))
            }
        }

        @JvmStatic
        fun selectPaymentMethod(fragment: PaymentMethodFragment, method: PaymentMethod, bank: Bank?) {
            // Passes straight to requestPayment with the given bank, which may be null.
            requestPayment(fragment, method, bank)
        }

        @JvmStatic
        fun requestPayment(fragment: PaymentMethodFragment, method: PaymentMethod, bank: Bank?) {
            fragment.order?.apply {
                // The bank is stored on the activity before the request runs, so it stays set even
                // if the request fails, and a null bank clears any earlier choice.
                fragment.paymentSdkActivity.selectedBank = bank
                // A null bank sends the Elvis fallback in place of a bank code; the service comes
                // from the merchant's payment config on the SDK singleton.
                fragment.disposables.add(WellarenPaymentSDK
                        .getInstance()
                        .dataManager
                        .createPayment(WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig.service, bank?.bankCode
                                ?: "", this, method)
                        .compose(fragment.progressService.applySingleLoading())
                        .compose(RxUtils.applySingleIoTransformer())
                        .subscribe(Consumer { preOrder ->
                            // The method's strategy decides how the payment goes on (PreOrderCallback).
                            val strategy = PaymentViewFactory.createPaymentView(method, preOrder, bank, false)
                            // If PaymentViewFactory returns null for this method and pre-order,
                            // nothing more happens after the pre-order arrives.
                            strategy?.deliverResult(PreOrderCallback(fragment, strategy, method, preOrder))
                        }, Consumer { error -> fragment.showError(error) }))
            }
        }
    }

    fun showMessage(message: String) {
        showMessageDialog(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a WellarenPaymentSdkActivity, or this cast throws.
        paymentSdkActivity = context as WellarenPaymentSdkActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val args = arguments
        // Read from the SDK singleton on each create; loadPaymentMethods passes its
        // supportedPaymentMethods to the fetch.
        paymentConfig = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig

        if (args != null) {
            order = args.getParcelable<Order>("extra_order")
        }
    }

    override fun onDestroyView() {
        // stateAdapter outlives the view, so detaching it here lets the old RecyclerView be
        // released.
        if (recyclerView.adapter != null) {
            recyclerView.adapter = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(StringIds.text_payment_method))

        if (activity != null) {
            (activity as WellarenPaymentSdkActivity)
                    .supportActionBar!!
                    .setHomeAsUpIndicator(DrawableRes.ic_arrow_back)
        }

        recyclerView = view.requireViewById<View>(ResourceIds.list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val loadingView = LayoutInflater.from(activity).inflate(LayoutIds.view_loading, recyclerView, false)
        val emptyView = LayoutInflater.from(activity).inflate(LayoutIds.view_empty, recyclerView, false)

        errorView = LayoutInflater.from(activity).inflate(LayoutIds.view_error, recyclerView, false)
        val copyrightLayout = view.requireViewById<View>(ResourceIds.layout_copyright)
        copyrightLayout.visibility = if (!PreferenceManager.getDefaultSharedPreferences(attachedContext).getBoolean("py_should_disable_copyright", false)) View.VISIBLE else View.GONE

        // Only the first view fetches; a recreated view reattaches the kept adapter and picks
        // empty or list from its current item count.
        if (methodAdapter == null) {
            methodAdapter = PaymentMethodAdapter(PaymentMethodHandler(this))
            stateAdapter = ViewStateHelper(methodAdapter!!, loadingView, emptyView, errorView)
            recyclerView.adapter = stateAdapter
            loadPaymentMethods()
        } else {
            recyclerView.adapter = stateAdapter
            // 2 shows the empty view, 0 the list content
            if (methodAdapter!!.itemCount == 0) {
                stateAdapter.setState(2)
            } else {
                stateAdapter.setState(0)
            }
        }
    }

    fun loadPaymentMethods() {
        // 1 shows the loading view
        stateAdapter.setState(1)
        disposables.add(WellarenPaymentSDK
                .getInstance()
                .dataManager
                .fetchPaymentMethods(paymentConfig.supportedPaymentMethods)
                .compose(RxUtils.applySingleIoTransformer<List<PaymentMethod>>())
                .subscribe({ paymentMethods ->
                    if (paymentMethods.isEmpty()) {
                        stateAdapter.setState(2)
                    } else if (paymentMethods.size == 1) {
                        // For a single method the branch depends on isInternal; two or more
                        // methods go straight to the list state with every row filled.
                        val method = paymentMethods[DEFAULT_VALUE]
                        if (method.isInternal) {
                            // A lone internal method is paid straight away and the state stays at
                            // loading. The list is still filled.
                            requestPayment(this, method, null)

                            methodAdapter!!.setPaymentMethods(paymentMethods)
                        } else {
                            stateAdapter.setState(0)
                            methodAdapter!!.setPaymentMethods(paymentMethods)
                            // Added only for a lone method that is not internal, after the list
                            // has been filled.
                            recyclerView.viewTreeObserver?.addOnPreDrawListener(FirstItemPreDrawListener(this))
                        }
                    } else {
                        stateAdapter.setState(0)
                        methodAdapter!!.setPaymentMethods(paymentMethods)
                    }
                }, { error ->
                    Ln.w(error)
                    // 3 shows the error view
                    stateAdapter.setState(3)
                    // Only a WellarenException with an attached activity supplies its own text.
                    // Anything else shows the default error message.
                    val message = if (activity != null && error is WellarenException) error.getMessage(requireActivity()) else getString(StringIds.message_error_default)
                    errorView.requireViewById<TextView>(ResourceIds.text).text = message
                    // Retry re-runs the whole fetch, and each retry adds another subscription to
                    // disposables.
                    errorView.requireViewById<View>(ResourceIds.action).setOnClickListener {
                        stateAdapter.setState(1)
                        loadPaymentMethods()
                    }
                })
        )
    }

}
