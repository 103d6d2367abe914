package vn.wellaren.paymentsdk.ui

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AndroidSchedulers
import unnamed.DrawableRes
import unnamed.LayoutRes
import unnamed.ResourceIds
import unnamed.StringRes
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

/**
 * Lists the payment methods for the order passed in "extra_order". Clicking a method either opens
 * its bank list, starts a payment, or loads that row's fee.
 */
class PaymentMethodFragment : BaseFragment2() {

    private var order: Order? = null
    private lateinit var recyclerView: RecyclerView
    private var methodAdapter: PaymentMethodAdapter? = null
    private lateinit var stateAdapter: ViewStateHelper
    private lateinit var paymentSdkActivity: WellarenPaymentSdkActivity
    private lateinit var paymentConfig: PaymentConfig
    private lateinit var errorView: View
    override fun getLayoutId(): Int = LayoutRes.fragment_payment_method

    companion object {
        const val DEFAULT_VALUE: Int = 0

        @JvmStatic
        fun loadMethodInfo(fragment: PaymentMethodFragment, method: PaymentMethod, position: Int) {
            fragment.disposables.add(WellarenPaymentSDK
                    .getInstance()
                    .dataManager
                    .fetchFee(method, fragment.order)
                    .compose(fragment.progressService.applySingleLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fee ->
                        // update object
                        method.feeAmount = fee.feeAmount ?: DEFAULT_VALUE
                        method.totalAmount = ((fragment.order?.totalAmount ?: 0) + (fee.feeAmount
                                ?: DEFAULT_VALUE))
                        // update UI
                        fragment.methodAdapter?.notifyItemChanged(position)
                    }, { error -> fragment.showError(error) })
            )
        }

        /**
         * Does nothing when no order was passed in. Without a bank, an empty bank code is sent.
         */
        @JvmStatic
        fun requestPayment(fragment: PaymentMethodFragment, method: PaymentMethod, bank: Bank?) {
            fragment.order?.apply {
                fragment.disposables.add(WellarenPaymentSDK
                        .getInstance()
                        .dataManager
                        .createPayment(WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig.service, bank?.bankCode
                                ?: "", this, method)
                        .compose(fragment.progressService.applySingleLoading())
                        .compose(RxUtils.applySingleIoTransformer())
                        .subscribe({ payment ->
                            PaymentActivity.startActivity(fragment.paymentSdkActivity, fragment.paymentSdkActivity.paymentGroupType, this, payment, method, bank)
                        }, { error -> fragment.showError(error) }))
            }
        }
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
        paymentConfig = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig

        if (args != null) {
            order = args.getParcelable<Order>("extra_order")
        }
    }

    override fun onDestroyView() {
        // stateAdapter outlives the view and is reattached in onViewCreated. Clearing it here lets
        // the old RecyclerView drop its reference.
        if (recyclerView.adapter != null) {
            recyclerView.adapter = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(getString(StringRes.text_payment_method))

        if (activity != null) {
            (activity as WellarenPaymentSdkActivity)
                    .supportActionBar!!
                    .setHomeAsUpIndicator(DrawableRes.ic_arrow_back)
        }

        recyclerView = view.findViewById<View>(ResourceIds.list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val loadingView = LayoutInflater.from(activity).inflate(LayoutRes.view_loading, recyclerView, false)
        val emptyView = LayoutInflater.from(activity).inflate(LayoutRes.view_empty, recyclerView, false)

        errorView = LayoutInflater.from(activity).inflate(LayoutRes.view_error, recyclerView, false)
        val copyrightLayout = view.findViewById<View>(ResourceIds.layout_copyright)
        copyrightLayout.visibility = if (!PreferenceManager.getDefaultSharedPreferences(baseContext).getBoolean("py_should_disable_copyright", false)) View.VISIBLE else View.GONE

        // The adapters are kept when only the view is recreated. So methods are fetched just once,
        // and on later views the state is rebuilt from the item count.
        if (methodAdapter == null) {
            methodAdapter = PaymentMethodAdapter(object : PaymentMethodAdapter.PaymentMethodListener {
                override fun onMethodClicked(paymentMethod: PaymentMethod) {
                    // Methods with banks open the bank picker first. Internal methods pay at once,
                    // and other methods load their fee into their row.
                    if (paymentMethod.bankMethods.isNotEmpty()) {
                        BankListDialogFragment.showBankMethods(childFragmentManager, paymentMethod)
                    } else if (paymentMethod.isInternal) {
                        requestPayment(this@PaymentMethodFragment, paymentMethod, null)
                    } else {
                        // The position comes from the adapter, so the fee callback refreshes the
                        // row of this method.
                        loadMethodInfo(this@PaymentMethodFragment, paymentMethod, methodAdapter!!.getPosition(paymentMethod))
                    }
                }

                override fun onBankMethodClicked(bankMethod: BankMethod) {
                    requestPayment(this@PaymentMethodFragment, bankMethod, bankMethod.bank)
                }

                override fun onBankMethodLoadMethodInfo(bankMethod: BankMethod) {
                    loadMethodInfo(this@PaymentMethodFragment, bankMethod, methodAdapter!!.getPosition(bankMethod))
                }
            })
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
                        // DEFAULT_VALUE serves here as index 0, the only item.
                        val method = paymentMethods[DEFAULT_VALUE]
                        if (method.isInternal) {
                            // A lone internal method is paid straight away and the state stays at
                            // loading. The list is still filled, and its fee is fetched without
                            // the progress wrapper. Fee errors are ignored.
                            requestPayment(this, method, null)

                            methodAdapter!!.setPaymentMethods(paymentMethods)
                            this.disposables.add(WellarenPaymentSDK
                                    .getInstance()
                                    .dataManager
                                    .fetchFee(method, this.order)
                                    .subscribe({ fee ->
                                        method.feeAmount = fee.feeAmount ?: DEFAULT_VALUE
                                    }, { error -> })
                            )
                        } else {
                            stateAdapter.setState(0)
                            methodAdapter!!.setPaymentMethods(paymentMethods)
                            // A lone external method shows the list and registers a listener that
                            // runs before the list is next drawn.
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
                    val message = if (activity != null && error is WellarenException) error.getMessage(activity) else getString(StringRes.message_error_default)
                    errorView.findViewById<TextView>(ResourceIds.text).text = message
                    // Retry shows loading and fetches again. Each failure replaces the previous
                    // click listener.
                    errorView.findViewById<View>(ResourceIds.action).setOnClickListener {
                        stateAdapter.setState(1)
                        loadPaymentMethods()
                    }
                })
        )
    }

}
