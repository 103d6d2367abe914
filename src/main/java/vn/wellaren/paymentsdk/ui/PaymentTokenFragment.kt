/*
 * Lists the user's saved payment tokens by zipping the supported payment methods with the tokens
 * fetched for the configured user, and moves on to the next screen through the fragment listener.
 * onCreate must run first to read the merchant config and the order from the arguments.
 * onViewCreated then sets up the list along with the loading, empty and error views, and decides
 * whether to load. An empty result hands the order on as action 1, while submitPayment creates a
 * pre-order for a chosen token and showCustomerInfo packs the card and auth data for action 3.
 * Every subscription is added to the fragment's disposables.
 */
package vn.wellaren.paymentsdk.ui

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.AuthCredentials
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import unnamed.PaymentCreator
import unnamed.PaymentViewFactory
import unnamed.WellarenPaymentGateway
import unnamed.PaymentResultMapper
import unnamed.PaymentToken
import unnamed.PaymentTokenCombiner
import io.reactivex.functions.Consumer
import unnamed.ViewStateHelper
import vn.wellaren.paymentsdk.PaymentConfig
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.Order
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod
import vn.wellaren.paymentsdk.data.service.ApiTransformer
import vn.wellaren.paymentsdk.ui.base.BaseFragment2
import vn.wellaren.paymentsdk.util.Ln
import vn.wellaren.paymentsdk.util.RxUtils

open class PaymentTokenFragment : BaseFragment2(), PaymentMethodAdapter2.ItemActionListener {
    var userId: String? = null
    var authToken: String? = null
    var paymentConfig: PaymentConfig? = null
    var order: Order? = null

    var stateView: ViewStateHelper? = null
    var errorView: View? = null

    var tokenAdapter: PaymentMethodAdapter2? = null

    /**
     * Set once the load returns no tokens, so that a recreated view shows the empty state instead
     * of fetching again.
     */
    private var tokensEmpty = false

    /**
     * Uses stateView and paymentConfig, so it only works after onCreate and after onViewCreated
     * has set up the state helper. Each call starts again from the loading state.
     */
    fun loadTokens() {
        // 1: loading view
        stateView!!.setState(1)

        val compositeDisposable = disposables
        val dataManager = WellarenPaymentSDK.getInstance().dataManager as WellarenPaymentGateway
        val supportedPaymentMethods = paymentConfig!!.supportedPaymentMethods
        val paymentMethods = dataManager.fetchPaymentMethods(supportedPaymentMethods)
        // Both sources subscribe on io. zip waits for both and fails if either fails, which lands
        // in the error branch.
        val paymentTokens = dataManager.wellarenService.getPaymentTokens(AuthCredentials(userId, authToken))
                .compose(ApiTransformer())
                .map(PaymentResultMapper())
                .subscribeOn(Schedulers.io())

        // combine the supported payment methods with the saved tokens
        // Results are delivered on the main thread because every branch of the observer touches
        // views.
        val single = Single.zip(paymentMethods, paymentTokens, PaymentTokenCombiner(supportedPaymentMethods))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // ConsumerSingleObserver is itself a Disposable, which is why it, rather than a subscribe
        // result, goes into the composite.
        val observer = ConsumerSingleObserver<List<PaymentToken>>(Consumer { paymentTokens ->
            if (paymentTokens.isEmpty()) {
                // 2: empty view
                stateView!!.setState(2)
                tokensEmpty = true

                val args = Bundle()
                args.putParcelable("extra_order", order)
                // Requires an attached listener. The order travels under "extra_order".
                listener!!.onFragmentAction(1, args)
            } else {
                // 0: list content
                stateView!!.setState(0)

                // Replaces the items rather than appending, so a retry does not duplicate tokens.
                with(tokenAdapter!!) {
                    items.clear()
                    items.addAll(paymentTokens)

                    notifyDataSetChanged()
                }
            }
        }, Consumer<Throwable> { error ->
            Ln.w(error)
            // 3: error view
            stateView!!.setState(3)

            with(errorView!!) {
                requireViewById<TextView>(R.id.text).text =
                    getString(R.string.message_error_payment_tokens)

                // Retry reruns the whole load, so both requests are made again.
                requireViewById<View>(R.id.action).setOnClickListener { loadTokens() }
            }
        })
        single.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * Does nothing when no order was passed in, and token must be non-null. The transactionId is
     * handed to showCustomerInfo as its cvv argument.
     */
    fun submitPayment(token: PaymentToken?, transactionId: String?) {
        if (order != null) {
            val compositeDisposable = disposables
            val dataManager = WellarenPaymentSDK.getInstance().dataManager
            val service = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig.service
            val paymentCreator = PaymentCreator(
                dataManager as WellarenPaymentGateway,
                service,
                order!!,
                token!!.id,
                token.paymentType
            )
            // defer builds the request only at subscription. The response is then mapped and
            // wrapped with progressService's loading transformer.
            val single = Single.defer(paymentCreator).compose(ApiTransformer()).map(PaymentResultMapper())
                .compose(progressService.applySingleLoading<CreatePreOrderResponse>())
                .compose(RxUtils.applySingleIoTransformer())
            // Success moves on to the customer screen, and any failure goes to showError.
            val observer = ConsumerSingleObserver(Consumer<CreatePreOrderResponse> { showCustomerInfo(it, token, transactionId) },
                Consumer<Throwable> { showError(it) })
            single.subscribe(observer)
            compositeDisposable.add(observer)
        }
    }

    /**
     * The payment with the saved card is open: the saved card (its masked number, the CVV typed
     * for it) and the customer's auth go on to the customer screen (3), then the confirm screen.
     */
    fun showCustomerInfo(preOrderResponse: CreatePreOrderResponse, token: PaymentToken, cvv: String?) {
        // Falls back to international card when the token's payment type maps to no known method.
        val method = PaymentMethod.fromType(token.paymentType) ?: PaymentMethod.INTERNATIONAL_CARD
        // The saved card's bank, by its code: the fee and the confirm screen read it from the strategy.
        val bank = Gson().fromJson(JsonObject().apply { addProperty("BankCode", token.bankCode) }, Bank::class.java)
        // If no view strategy exists for the method, nothing is sent and the screen stays as it
        // is.
        val strategy = PaymentViewFactory.createPaymentView(method, preOrderResponse, bank, false) ?: return
        val cardBuilder = CardInfo.CardInfoBuilder()
        // A missing bank code or card number becomes an empty string, while the holder name and
        // cvv may stay null.
        cardBuilder.bankCode = token.bankCode ?: ""
        cardBuilder.cardHolderName = token.cardHolderName
        cardBuilder.cardNumber = token.cardNumber ?: ""
        cardBuilder.cvv = cvv
        val tokenizationSource = TokenizationInfo.TokenizationSource()
        tokenizationSource.userId = userId
        tokenizationSource.authToken = authToken
        val bundle = strategy.withCardInfo(CardInfo(cardBuilder))
            .withTokenizationInfo(TokenizationInfo(tokenizationSource))
            .toBundle()
        // Does nothing when no listener is attached.
        listener?.onFragmentAction(3, bundle)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // userId and authToken are copied here once, so config changes made after creation are not
        // seen by this fragment.
        paymentConfig = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig
        if (args != null) {
            // Without arguments, order stays null and submitPayment does nothing.
            order = args.getParcelable("extra_order")
        }
        userId = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig.userId
        authToken = WellarenPaymentSDK.getInstance().wellarenMerchant.paymentConfig.authToken
    }

    final override fun onViewCreated(
            @NonNull view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(R.string.text_token_selection)
        // The list and layout_copyright views must exist in fragment_payment_token, because
        // requireViewById throws otherwise.
        val recyclerView = view.requireViewById<RecyclerView>(R.id.list)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // These views are inflated without attaching and are only handed to ViewStateHelper.
        val loadingView =
            LayoutInflater.from(activity).inflate(R.layout.view_loading, recyclerView, false)
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.view_empty, recyclerView, false)
        errorView = LayoutInflater.from(activity).inflate(R.layout.view_error, recyclerView, false)

        view.requireViewById<View>(R.id.layout_copyright).visibility =
            if (PreferenceManager.getDefaultSharedPreferences(attachedContext!!)
                    .getBoolean("py_should_disable_copyright", false)
            ) View.GONE else View.VISIBLE

        // The adapter outlives the view, so tokens load on the first view creation. Later
        // creations re-show a loaded outcome; a load that failed or never finished runs again.
        if (tokenAdapter == null) {
            tokenAdapter = PaymentMethodAdapter2(this)
            stateView = ViewStateHelper(tokenAdapter!!, loadingView, emptyView, errorView)
            recyclerView.adapter = stateView
            loadTokens()
        } else if (tokenAdapter!!.itemCount == 0) {
            // No tokens are shown yet, so a fresh helper wraps the new views. Only a load that
            // came back empty skips reloading.
            stateView = ViewStateHelper(tokenAdapter!!, loadingView, emptyView, errorView)
            recyclerView.adapter = stateView
            if (tokensEmpty) stateView!!.setState(2) else loadTokens()
        } else {
            // Tokens are already loaded, so the existing helper is reattached and shown as content
            // without a new request.
            recyclerView.adapter = stateView
            stateView!!.setState(0)
        }
    }

    final override fun getLayoutId(): Int = R.layout.fragment_payment_token
}
