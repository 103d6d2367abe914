/*
 * Base for the SDK's activities. It applies the merchant's configured locale when the base context
 * is attached, sets the configured theme in onCreate, shows errors in a dialog with a single close
 * button, and disposes Rx subscriptions on destroy. attachBaseContext runs before onCreate, so the
 * localeFailed flag set there tells onCreate not to read the same merchant config again.
 */
package vn.wellaren.paymentsdk.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppUtil;
import unnamed.StringIds;
import io.reactivex.disposables.CompositeDisposable;

import vn.wellaren.paymentsdk.WellarenPaymentSDK;
import vn.wellaren.paymentsdk.data.exception.WellarenException;
import vn.wellaren.paymentsdk.ui.service.ProgressService;
import vn.wellaren.paymentsdk.util.Ln;

public abstract class BaseActivity extends AppCompatActivity {
	public ProgressService progressService;
	public CompositeDisposable disposables;
	public boolean localeFailed = false;

	public BaseActivity() {
			disposables = new CompositeDisposable();
	}

	public final void showError(@NonNull Throwable t) {
			String errorMessage = getString(StringIds.message_error_default);
			// A WellarenException supplies its own message resolved against this context; any
			// other throwable keeps the default error text.
			if (t instanceof WellarenException) {
				errorMessage = ((WellarenException)t).getMessage(this);
			}

			String title = getString(StringIds.wellaren);
			String yesButton = getString(StringIds.text_close);
			AlertDialog.Builder alert = (new AlertDialog.Builder(this)).setTitle(title);
			alert.setMessage(errorMessage);
			alert.setCancelable(false);
			alert.setPositiveButton(yesButton, null);
			alert.show();
	}

	@Override
	public final void attachBaseContext(Context newBase) {
			try {
				String localeString = WellarenPaymentSDK.getInstance().getWellarenMerchant().
						getPaymentConfig().getLocale().getLanguage();
				super.attachBaseContext(AppUtil.setLocale(newBase, localeString));
			} catch (Exception ex) {
				Ln.w(ex);
				super.attachBaseContext(newBase);
				localeFailed = true;
			}

	}

	@Override
	public void onCreate( Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Skipped when the locale lookup failed, because reading the theme goes through the
			// same config chain.
			if (!localeFailed) {
				setTheme(WellarenPaymentSDK.getInstance().getWellarenMerchant().getPaymentConfig().getThemeResId());

			}
	}

	@Override
	public final void onDestroy() {
		if (disposables != null && !disposables.isDisposed()) {
			disposables.dispose();
			// Set to null after disposal, and the null check above keeps a later pass through here
			// from touching it.
			disposables = null;
		}

		super.onDestroy();
	}
}
