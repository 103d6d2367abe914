/*
 * Hosts a web view that carries out a payment described by a PaymentDataModel passed in the
 * launching intent. onCreate builds per-host URL strings from the stored bouquet path, wires the
 * web view to this activity, and loads the payment target by either GET or POST. The back key and
 * the toolbar home button both lead to a confirmation dialog. A RESULT_OK from any activity
 * launched from here closes the screen.
 */
package com.belmelio.app.ui.activity.paynow;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.belmelio.app.R;
import com.belmelio.app.model.PaymentDataModel;
import com.belmelio.app.ui.activity.BaseActivity;
import com.belmelio.app.ui.widget.BelmeLioWebView;

import org.json.JSONException;

import unnamed.AnalyticsUtils3;
import unnamed.AppPreferences;
import unnamed.AppUtil;
import unnamed.ErrorLogger2;
import unnamed.UiUtils;

public class WebPaymentActivity extends BaseActivity implements BelmeLioWebView.PageLoadingListener {

	public BelmeLioWebView webView;

	public boolean redirectFlag = false;

	public String mobilePaymentUrl;
	public String mobileBaseUrl;
	public String mobileInvoiceUrl;
	public String wwwPaymentUrl;
	public String wwwBaseUrl;
	public String wwwInvoiceUrl;
	public String securePaymentUrl;
	public String secureBaseUrl;
	public String secureInvoiceUrl;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_payment);
		setupToolbar(false, true);

		String bouquetPath = AppPreferences.getInstance(this).getBouquetPath();

		mobilePaymentUrl = "https://m.booking.example" + bouquetPath + "payment?";
		mobileBaseUrl = "https://m.booking.example" + bouquetPath;
		mobileInvoiceUrl = "https://m.booking.example" + bouquetPath + "bookings/invoice/";
		wwwPaymentUrl = "https://www.booking.example" + bouquetPath + "payment?";
		wwwBaseUrl = "https://www.booking.example" + bouquetPath;
		wwwInvoiceUrl = "https://www.booking.example" + bouquetPath + "bookings/invoice/";
		securePaymentUrl = "https://secure.booking.example" + bouquetPath + "payment?";
		secureBaseUrl = "https://secure.booking.example" + bouquetPath;
		secureInvoiceUrl = "https://secure.booking.example" + bouquetPath + "bookings/invoice/";

		setSupportActionBar((Toolbar) findViewById(R.id.app_toolbar));
		showTitle(dbHelper.getString("pm_payment"));

		webView = findViewById(R.id.webView);
		// The web view keeps a reference to this activity and reports page loading back through
		// the PageLoadingListener that this class implements.
		webView.setParentActivityRef(this);
		webView.setOnLoadingListener(this);
		// JavaScript is enabled here, which the SuppressLint annotation on onCreate acknowledges.
		webView.getSettings().setJavaScriptEnabled(true);

		Intent intent = getIntent();
		if (intent != null && intent.hasExtra("extra_payment_data")) {

			PaymentDataModel model = intent.getParcelableExtra("extra_payment_data");
			// Defaults to false, so the POST path is taken unless the caller asks for a redirect.
			boolean isRedirect = intent.getBooleanExtra("isRedirect", false);

			// "nicepay", "stripe" or a null gateway take this branch; any other gateway value,
			// including an empty one, takes the else branch.
			if (!TextUtils.isEmpty(model.mPaymentGateway) && ("nicepay".equals(model.mPaymentGateway) || "stripe".equals(model.mPaymentGateway)) || model.mPaymentGateway == null) {
				try {
					// A redirect opens the target with a GET; otherwise the model's post data is
					// sent to the same URL as a POST body.
					if (isRedirect) {
						webView.loadUrl(model.mTargetUrl);
					} else {
						webView.postUrl(model.mTargetUrl, model.getPostData());
					}
				} catch (JSONException e) {
					AppPreferences preferences = this.preferences;
					if (preferences != null && preferences.isCrashlyticsEnabled()) {
						new ErrorLogger2();
						ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
					}
				}

			} else {

				try {
					if (isRedirect) {
						webView.loadUrl(model.mTargetUrl);
					} else {
						webView.postUrl(model.mTargetUrl, model.getPostData());
					}
				} catch (JSONException e) {
					AppPreferences preferences = this.preferences;
					if (preferences != null && preferences.isCrashlyticsEnabled()) {
						new ErrorLogger2();
						ErrorLogger2.logError(AppUtil.classTag(this), e.getMessage(), e);
					}
				}
			}

		} else {
			// With no payment data there is nothing to load, so an error is shown and the screen
			// closes once it is acknowledged.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(dbHelper.getString("ad_error_occured"));
			builder.setPositiveButton(dbHelper.getString("ad_ok"), (dialogInterface, i) -> finish());
			builder.show();
		}
	}

	@Override
	public final void onDestroy() {
		// Drops the activity's reference to the web view before the base class tears down.
		webView = null;
		super.onDestroy();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating anything, so the menu is shown with no items.
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar's up button asks for confirmation instead of leaving straight away, the same
		// as back.
		if (item.getItemId() == android.R.id.home) {
			showCancelDialog();
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Screen Tracking
		AnalyticsUtils3.trackScreenOpen(this, "Payment Screen");
	}

	@Override
	public final void onStop() {
		super.onStop();

		// Screen Tracking
		AnalyticsUtils3.trackScreenClose(this, "Payment Screen");
	}

	@Override
	public final void onBackPressed() {
		// Back never leaves directly; the user must confirm in the dialog.
		showCancelDialog();
	}

	public final void showCancelDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.setTitle(dbHelper.getString("ad_cancel_transaction"));
		builder.setMessage(dbHelper.getString("ad_press_back_cancel_transaction"));
		builder.setPositiveButton(dbHelper.getString("ad_ok"), (dialogInterface, i) -> {
			// Confirming reports RESULT_CANCELED to the caller before closing.
			setResult(RESULT_CANCELED);
			finish();
		});
		// Dismisses the dialog and leaves the payment page as it was.
		builder.setNegativeButton(dbHelper.getString("ad_cancel"), new WebPaymentActivity$NoOpClickListener());
		builder.show();
	}

	@Override
	public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// A launched activity that returns RESULT_OK closes this screen too, without setting a
		// result of its own.
		if (resultCode == RESULT_OK) {
			finish();
		}
	}

}
