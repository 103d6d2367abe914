/*
 * Hosts the payment flow screen and turns the payment result, whether it comes from a deep link, a
 * back press or an installment amount check, into a single finishWithResult call on the SDK
 * singleton. On a normal launch it fetches the payment methods, then shows a token screen, a
 * method list, or goes straight to bank loading when there is just one method. Later screens are
 * pushed through onFragmentAction, which maps integer keys to fragments stacked by showFragment.
 * The order, the selected bank, the pre-order response and the progress bar are shared with the
 * fragments and the helper callbacks that receive this activity.
 */
package vn.wellaren.paymentsdk.ui;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.AnimRes;
import unnamed.BankSelectionMapper;
import unnamed.CloseClickListener;
import unnamed.ColorRes;
import unnamed.CompletePaymentListener;
import unnamed.DrawableRes;
import unnamed.LayoutIds;
import unnamed.PaymentErrorHandler;
import unnamed.PaymentErrorTask;
import unnamed.PaymentFilterState;
import unnamed.PaymentSuccessHandler;
import unnamed.ResourceIds;
import unnamed.StringIds;

import vn.wellaren.paymentsdk.PaymentConfig;
import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.model.Bank;
import vn.wellaren.paymentsdk.data.model.Order;
import vn.wellaren.paymentsdk.data.model.response.CreatePreOrderResponse;
import vn.wellaren.paymentsdk.data.model.response.ResponseData;
import vn.wellaren.paymentsdk.data.model.response.ResponseObject;
import vn.wellaren.paymentsdk.data.model.type.PaymentMethod;
import vn.wellaren.paymentsdk.ui.base.BaseActivity;
import vn.wellaren.paymentsdk.ui.base.BaseFragment2;
import vn.wellaren.paymentsdk.util.CurrencyUtils;
import vn.wellaren.paymentsdk.util.Ln;
import vn.wellaren.paymentsdk.util.RxUtils;

/**
 * Implements the fragment interaction listener, so fragments drive navigation by calling
 * onFragmentAction with a key and a bundle.
 */
public class WellarenPaymentSdkActivity extends BaseActivity implements BaseFragment2.OnFragmentInteractionListener {

    public static final int NO_CODE = 0;

    /**
     * Set only on the normal-launch path, so it stays null when onCreate hands off to
     * handleDeepLink.
     */
    public ProgressBar progressBar;

    /**
     * Read from the "extra_order" extra and left null when absent; it is passed to
     * fetchSupportedBanks and to the installment amount checks.
     */
    public Order order;
    /**
     * Any non-null value makes every onResume show the unfinished-payment warning dialog.
     */
    public CreatePreOrderResponse preOrderResponse = null;
    /**
     * When null, checkInstallmentAmount skips both installment limits and returns true.
     */
    public Bank selectedBank;
    /**
     * onResume reads it once and passes that value to the dialog's close listener, so later
     * changes apply only from the next resume.
     */
    public boolean warnOnLeave = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extra_order")) {
            order = intent.getParcelableExtra("extra_order");
        }

        // A launch that carries a URI is treated as the return from an external payment step: no
        // layout is inflated and the result is reported at once.
        if (intent != null && intent.getData() != null) {
            handleDeepLink(getIntent().getData());
        } else {

            setContentView(LayoutIds.activity_wellaren_payment_sdk);
            progressBar = findViewById(ResourceIds.progressBar);
            final Toolbar toolbar = findViewById(ResourceIds.toolbar);
            setSupportActionBar(toolbar);
            // The toolbar shows only the tinted back arrow and no title text.
            getSupportActionBar().setTitle(null);

            Drawable drawable = AppCompatResources.getDrawable(this, DrawableRes.ic_arrow_back);
            // SRC_ATOP keeps the arrow's alpha shape and replaces its colour with the toolbar
            // colour.
            drawable.setColorFilter(ContextCompat.getColor(this, ColorRes.colorToolbar), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Runs only on first creation with extras, because after recreation the fragment
            // manager restores the fragments already added.
            if (savedInstanceState == null && getIntent() != null && getIntent().getExtras() != null) {
                final PaymentConfig paymentConfig = WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig();
                List<PaymentMethod> supportedPaymentMethods = paymentConfig.getSupportedPaymentMethods();

                final Bundle arguments = getIntent().getExtras();
                // disposables is created lazily; both this method and loadBankList add to the same
                // container.
                if (disposables == null) {
                    disposables = new CompositeDisposable();
                }
                final CompositeDisposable compositeDisposable = disposables;
                final Single<List<PaymentMethod>> paymentMethodSingle = WellarenPaymentSDK.getInstance().getDataManager()
                        .fetchPaymentMethods(supportedPaymentMethods).compose(RxUtils.INSTANCE.applySingleIoTransformer());
                final ConsumerSingleObserver<List<PaymentMethod>> observer = new ConsumerSingleObserver<>((Consumer<List<PaymentMethod>>) paymentMethods -> {
                    BaseFragment2 fragment = null;
                    // Authorized configs always go to the token screen, whatever the number of
                    // methods returned.
                    if (paymentConfig.isAuthorized()) {
                        // An empty result is widened to every PaymentMethod value; addAll works in
                        // place, so the emitted list must be mutable.
                        if (paymentMethods.isEmpty()) {
                            paymentMethods.addAll(Arrays.asList(PaymentMethod.values()));
                        }
                        // The method list is written back into the shared PaymentConfig, so the
                        // next fragment reads it from there rather than from arguments.
                        paymentConfig.setSupportedPaymentMethods(paymentMethods);
                        fragment = new PaymentTokenFragment();
                        fragment.setArguments(arguments);
                    } else {
                        // With exactly one method the method list screen is skipped and no
                        // fragment is shown here; loadBankList keeps the progress bar visible
                        // until its handlers take over.
                        if (paymentMethods.size() == 1) {
                            final PaymentMethod paymentMethod = paymentMethods.get(0);
                            loadBankList(paymentConfig.getBankCode(), paymentMethod);
                        } else {
                            if (paymentMethods.isEmpty()) {
                                paymentMethods.addAll(Arrays.asList(PaymentMethod.values()));
                            }
                            paymentConfig.setSupportedPaymentMethods(paymentMethods);
                            fragment = new PaymentMethodFragment();
                            fragment.setArguments(arguments);
                        }
                    }

                    if (fragment != null) {
                        showFragment(fragment, false);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // On failure the spinner is hidden so the error shown by showError is not
                    // covered.
                    Ln.w(throwable);
                    progressBar.setVisibility(View.GONE);
                    showError(throwable);
                });
                paymentMethodSingle.subscribe(observer);
                // The observer is added after subscribing so the request can be disposed together
                // with the other subscriptions.
                compositeDisposable.add(observer);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A deep link that reaches an existing instance ends up here; handleDeepLink also copes
        // with a null URI.
        handleDeepLink(intent.getData());
    }

    /**
     * Fragments are added, not replaced, so earlier screens stay in the fragment manager and the
     * last entry of getFragments is the visible one, which onBackPressed relies on.
     */
    public final void showFragment(BaseFragment2 fragment, boolean addToBackStack) {
        progressBar.setVisibility(View.GONE);
        // Stacked screens get their class name as tag and a back stack entry, so back pops them;
        // the first screen has neither and stays as the root.
        if (addToBackStack) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(null)
                    .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.pop_enter, AnimRes.pop_exit)
                    .add(ResourceIds.container, fragment, fragment.getClass().getSimpleName())
                    .commit();
        } else {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.pop_enter, AnimRes.pop_exit)
                    .add(ResourceIds.container, fragment)
                    .commit();
        }
    }

    @Override
    public final void onFragmentAction(int key, Bundle param) {
        BaseFragment2 fragment = null;
        switch (key) {
            case 5:
                fragment = new PaymentConfirmFragment();
                fragment.setArguments(param);
                break;
            case 1:
                Bundle arguments = getIntent().getExtras();
                fragment = new PaymentMethodFragment();
                fragment.setArguments(arguments);
                break;
            case 3:
                fragment = new CustomerInfoFragment();
                fragment.setArguments(param);
                break;
            case 7:
                fragment = new DomesticCardFragment();
                fragment.setArguments(param);
                break;
            case 6:
                fragment = new InstallmentCardInfoFragment();
                fragment.setArguments(param);
                break;
            case 9:
                fragment = new InternationalCardFragment();
                fragment.setArguments(param);
                break;

            case 10:
                fragment = new PaymentResultFragment();
                fragment.setArguments(param);
                break;
            case 8:
                fragment = new PayAtStoreFragment2();
                fragment.setArguments(param);
                break;
        }
        if (fragment != null) {
            showFragment(fragment, true);
        }
    }

    /**
     * Loads banks for the single available method and goes on to a pre-order without user input.
     * The bank list is streamed through PaymentFilterState, and first(new Bank()) emits an empty
     * Bank when nothing passes it, so the chain never fails for lack of a match.
     * BankSelectionMapper turns that bank into a CreatePreOrderResponse, and PaymentErrorTask runs
     * after either outcome through doAfterTerminate.
     */
    private void loadBankList(String bankCode, final PaymentMethod paymentMethod) {
        progressBar.setVisibility(View.VISIBLE);
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        final CompositeDisposable compositeDisposable = disposables;
        final Single<List<Bank>> bankSingle = WellarenPaymentSDK.getInstance().getDataManager()
                .fetchSupportedBanks(paymentMethod, order)
                .compose(RxUtils.INSTANCE.<List<Bank>>applySingleIoTransformer());
        final Single<Bank> firstBankSingle = bankSingle.flatMapObservable(new PaymentFilterState(bankCode, paymentMethod, this))
                .first(new Bank());
        final Single<CreatePreOrderResponse> selectedBankSingle = firstBankSingle.flatMap(
                new BankSelectionMapper(bankCode, paymentMethod, this));
        final Single<CreatePreOrderResponse> resumedBankSingle = selectedBankSingle.doAfterTerminate(new PaymentErrorTask(this, bankCode));
        // The success and error handlers both receive this activity, so they can update its shared
        // fields and screens.
        final ConsumerSingleObserver<CreatePreOrderResponse> observer = new ConsumerSingleObserver<>(new PaymentSuccessHandler(this, paymentMethod), new PaymentErrorHandler(this));
        resumedBankSingle.subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    public final void onBackPressed() {
        int stackCount = getSupportFragmentManager().getBackStackEntryCount();
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        final Fragment topFragment = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
        if (stackCount > 0) {
            if (topFragment instanceof PaymentResultFragment) {
                final PaymentResultFragment fragment = (PaymentResultFragment) topFragment;
                WellarenPaymentSDK.getInstance().finishWithResult(fragment.getActivity(), fragment.getPaymentGroupType(), fragment.getResponseData());
            } else if (topFragment instanceof PayAtStoreFragment2) {
                ((PayAtStoreFragment2) topFragment).finishWithResult();
            } else {
                super.onBackPressed();
            }
        } else if (topFragment instanceof PayAtStoreFragment2) {
            ((PayAtStoreFragment2) topFragment).finishWithResult();
        } else {
            final String responseJson = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("extra_response_object", null);
            if (responseJson != null) {
                final ResponseObject object = WellarenPaymentSDK.getInstance().getGson().fromJson(responseJson, ResponseObject.class);
                WellarenPaymentSDK.getInstance().finishWithResult(this, 0, object);
                // The saved response is cleared once reported, so a later back press does not
                // report it again.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("extra_response_object", null)
                        .apply();
            } else {
                final ResponseObject object = new ResponseObject(0, null, null);
                WellarenPaymentSDK.getInstance().finishWithResult(this, 2, object);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The value is copied here, so the close listener keeps the value read at this resume.
        boolean warnOnLeave = this.warnOnLeave;
        if (preOrderResponse != null) {
            // The dialog cannot be cancelled, so the user has to pick complete payment or close.
            new AlertDialog.Builder(this)
                    .setTitle(Html.fromHtml(getString(StringIds.text_warning_title)))
                    .setMessage(Html.fromHtml(getString(StringIds.text_warning_message)))
                    .setCancelable(false)
                    .setPositiveButton(Html.fromHtml(getString(StringIds.text_complete_payment_title)), new CompletePaymentListener(this))
                    .setNegativeButton(Html.fromHtml(getString(StringIds.text_close)), new CloseClickListener(this, warnOnLeave))
                    .show();
        }
    }

    /**
     * Builds a result from the returned URI. The link counts only when order_no equals the SDK's
     * pending payment token; status "1" is success with group 0, any other status is an error
     * whose code comes from errorcode. A token mismatch reports an expired order with code -1 and
     * group 1, and a null URI reports code 0 with a message and group -1.
     */
    public final void handleDeepLink(Uri data) {
        WellarenPaymentSDK sdk = WellarenPaymentSDK.getInstance();
        // Stays -1 for the error status branch and the null URI branch.
        int paymentGroupType = -1;
        ResponseObject object;

        if (data != null) {
            String status = data.getQueryParameter("status");
            String orderNo = data.getQueryParameter("order_no");
            String orderToken = sdk.paymentToken;
            if (orderToken != null && orderToken.equals(orderNo)) {
                if (status != null && status.equals("1")) {

                    String token = data.getQueryParameter("token");
                    String keycode = data.getQueryParameter("checksum");

                    String paymentFeeString = data.getQueryParameter("paymentFee");
                    String totalAmountString = data.getQueryParameter("totalAmount");
                    double paymentFee;
                    try {
                        // Missing or empty amounts count as 0, and malformed ones are logged and
                        // also become 0; for example paymentFee="abc" gives 0.0.
                        paymentFee = Double.parseDouble(TextUtils.isEmpty(paymentFeeString) ? "0" : paymentFeeString);
                    } catch (NumberFormatException e) {
                        Ln.w(e);
                        paymentFee = 0d;
                    }

                    double totalAmount;
                    try {
                        totalAmount = Double.parseDouble(TextUtils.isEmpty(totalAmountString) ? "0" : totalAmountString);
                    } catch (NumberFormatException e) {
                        Ln.w(e);
                        totalAmount = 0d;
                    }

                    ResponseData data1 = ResponseData.create(token, keycode, null, orderNo, null, null, paymentFee, totalAmount);
                    paymentGroupType = 0;
                    object = new ResponseObject(0, data1, null);
                } else {
                    String errorCode = data.getQueryParameter("errorcode");
                    String errorMessage = data.getQueryParameter("errormsg");
                    int paymentErrorType;
                    try {
                        // A missing errorcode makes parseInt throw, and catching Exception turns
                        // that, like any non-numeric code, into -1.
                        paymentErrorType = Integer.parseInt(errorCode);
                    } catch (Exception e) {
                        Ln.w(e);
                        paymentErrorType = -1;
                    }
                    object = new ResponseObject(paymentErrorType, null, errorMessage);
                }
                // clean token
                sdk.paymentToken = null;
            } else {
                String errorMessage = getString(StringIds.text_order_expired);
                object = new ResponseObject(-1, null, errorMessage);
                paymentGroupType = 1;
            }

        } else {
            object = new ResponseObject(0, null, "app link is null");
        }

        // On this branch the result built above is not reported; the listener gets group 1 with an
        // "unknown error" response instead.
        if (localeFailed) {
            // Relaunch the host app from its launcher activity and report the payment as not completed
            Intent intent = Intent.makeRestartActivityTask(getPackageManager()
                    .getLaunchIntentForPackage(getPackageName()).getComponent());
            Reference<?> listenerReference = sdk.paymentCompleteListener;
            // The listener is held through a Reference, so both the reference and its referent are
            // checked before the callback.
            if (listenerReference != null && listenerReference.get() != null) {
                sdk.paymentCompleteListener.get().onWellarenPaymentComplete(1, new ResponseObject(0, null, "unknown error"));
            }
            startActivity(intent);
            finish();
        } else {
            WellarenPaymentSDK.getInstance().finishWithResult(this, paymentGroupType, object);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same path as the system back button, so both report
        // the same result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies only to INSTALLMENT with a selected bank and checks the maximum before the minimum.
     * A failed limit finishes the flow with code 10001, group -1 and a message naming the bank and
     * its formatted limit, and returns false. Any other method, or a null selectedBank, returns
     * true at once.
     */
    public static boolean checkInstallmentAmount(WellarenPaymentSdkActivity activity, PaymentMethod paymentMethod) {
        if (paymentMethod == PaymentMethod.INSTALLMENT && activity.selectedBank != null) {
            if (!paymentMethod.isValidMaxAmountInstallment(activity.order, activity.selectedBank)) {
                String message = activity.getResources()
                        .getString(StringIds.installment_max_amount, activity.selectedBank.getBankName(), CurrencyUtils.format(activity.selectedBank.getMaxAmount()));
                final ResponseObject response = new ResponseObject(10001, null, message);
                WellarenPaymentSDK.getInstance().finishWithResult(activity, -1, response);
                return false;
            } else if (!paymentMethod.isValidMinAmountInstallment(activity.order, activity.selectedBank)) {
                String message = activity.getResources()
                        .getString(StringIds.installment_min_amount, activity.selectedBank.getBankName(), CurrencyUtils.format(activity.selectedBank.getMinAmount()));
                final ResponseObject response = new ResponseObject(10001, null, message);
                WellarenPaymentSDK.getInstance().finishWithResult(activity, -1, response);
                return false;
            }
        }

        return true;
    }
}
