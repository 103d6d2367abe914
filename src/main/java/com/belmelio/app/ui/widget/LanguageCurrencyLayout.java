/*
 * Shows the chosen language and currency in a profile row and sends taps on either entry to a
 * selector. On inflation it reads the language names from the local locale table, or from a
 * resource array if the table is empty. It then displays the entry at the stored index, stores the
 * matching domain and loads that locale's flag. Next it looks up the display name of the stored
 * currency code and shows it with its last five characters trimmed. The isInflating flag keeps
 * analytics from firing during this start-up pass. Taps are throttled and sent by casting the
 * listener to MoreFragment.
 */
package com.belmelio.app.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmelio.app.R;
import com.belmelio.app.model.LocaleData;
import com.belmelio.app.ui.fragment.MoreFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.AnalyticsUtils3;
import unnamed.DbHelper;
import unnamed.GlideImageLoader;
import unnamed.LabelUpdatable;
import unnamed.Logger3;
import java.util.Collections;

/**
 * Custom layout widget for language and currency selection
 */
public class LanguageCurrencyLayout extends LinearLayout implements View.OnClickListener, LabelUpdatable {

	public TextView languageText;
	public TextView languageTitle;
	public TextView currencyText;
	public TextView currencyTitle;
	public ImageView flagImage;
	public ItemClickListener itemClickListener;

	public Context context;

	/**
	 * Currency names from dbHelper, searched to find the one currently selected.
	 */
	public String[] currencyCodes;

	/**
	 * elapsedRealtime of the last accepted tap, shared by both rows, so a tap on either row blocks
	 * the other for one second.
	 */
	public long lastClickTime = 0;

	/**
	 * True only while loadLanguages runs inside onFinishInflate; setSelectedLanguage checks it to
	 * skip analytics.
	 */
	private boolean isInflating = false;

	public DbHelper dbHelper;

	public AppPreferences preferenceManager;

	public LanguageCurrencyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public final void onFinishInflate() {
		// The layout preview skips all binding and database work.
		if (isInEditMode()) {
			return;
		}

		super.onFinishInflate();

		findViewById(R.id.rl_language).setOnClickListener(this);
		findViewById(R.id.rl_currency).setOnClickListener(this);
		languageText = (TextView) findViewById(R.id.txt_language);
		languageTitle = (TextView) findViewById(R.id.txt_language_title);
		currencyText = (TextView) findViewById(R.id.txt_currency);
		currencyTitle = (TextView) findViewById(R.id.txt_currency_title);
		flagImage = (ImageView) findViewById(R.id.img_flag);
		context = getContext();
		dbHelper = DbHelper.getInstance(context);
		preferenceManager = AppPreferences.getInstance(context);

		isInflating = true;
		loadLanguages();
		isInflating = false;
		loadSelectedCurrency();

		refreshLabels(false);
	}

	public void setItemClickListener(ItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public final void onClick(View v) {
		// mis-clicking prevention, using threshold of 1000 ms
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
			return;
		}

		// The time is stored before the null check, so even a null view starts a new one-second
		// window.
		lastClickTime = SystemClock.elapsedRealtime();

		if (v == null) {
			return;
		}

		int id = v.getId();

		switch (id) {
			case R.id.rl_language:
				if (itemClickListener != null) {
					((MoreFragment)itemClickListener).openLanguageCurrencySelector(1);
				}

				break;

			case R.id.rl_currency:
				if (itemClickListener != null) {
					((MoreFragment)itemClickListener).openLanguageCurrencySelector(2);
				}

				break;

			default:
				break;
		}
	}

	/**
	 * The stored upper-case code is mapped to a display name and found in the name list. An entry
	 * of 12 characters is shown as its first 7. An entry shorter than 5 characters throws in
	 * substring, which is caught, and the whole entry is shown. If the name is not found, the text
	 * is left as it was.
	 */
	public final void loadSelectedCurrency() {
		currencyCodes = dbHelper.getCurrencyNames();

		String currencyName = dbHelper.getCurrencyName(preferenceManager.getCurrencyUpper());

		if (!TextUtils.isEmpty(currencyName)) {
			List<String> currenciesList = Arrays.asList(currencyCodes);

			int index = currenciesList.indexOf(currencyName);

			if (index >= 0) {
				String entry= currencyCodes[index];

				if (!TextUtils.isEmpty(entry)) {
					try {
						entry = entry.substring(0, entry.length() - 5);

					} catch (Exception e) {
						// do nothing
					}

				} else {
					entry = "";

				}
				setSelectedCurrency(entry);

			}

		}
	}

	@Override
	public final void refreshLabels(boolean isNetworkAvailable) {
		// Only the two titles are relabelled here; the values come from the load methods.
		dbHelper.setTextLabel(languageTitle, "on_board_country_language");
		dbHelper.setTextLabel(currencyTitle, "profile_currency");
	}

	public final void loadLanguages() {
		String[] mLanguages = fetchLanguagesArrayFromDB();

		if (mLanguages.length == 0) {
			mLanguages = context.getResources().getStringArray(R.array.language_arr);

		}

		// The stored index points into whichever array was chosen above, database or resource.
		final int localeIndex = preferenceManager.prefs.getInt("pref_locale_index", -1);

		try {
			// With no stored index, 0 is saved and the first language is shown. An index past
			// the array end is swallowed by the catch.
			if (localeIndex >= 0) {
				setSelectedLanguage(mLanguages[localeIndex]);

			} else {
				preferenceManager.prefs.edit().putInt("pref_locale_index", 0).apply();
				setSelectedLanguage(mLanguages[0]);

			}

		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * The domain from the locale table wins. Without one, the domain is chosen by comparing the
	 * language with entry index 2 of the resource array.
	 */
	private void setSelectedLanguage(String language) {
		if (TextUtils.isEmpty(language)) {
			return;
		}

		String domain= getDomain(language);
		LocaleData localeData = fetchLocaleData(language);

		if (!TextUtils.isEmpty(domain)) {
			preferenceManager.setDomainName(domain);

		} else {
			if (language.equalsIgnoreCase(getResources().getStringArray(R.array.language_arr)[2])) {
				preferenceManager.setDomainName("singapore");

			} else {
				preferenceManager.setDomainName("indonesia");

			}

		}

		try {
			languageText.setText(language);

		} catch (Exception e) {
			String localeName = localeData.mLocaleName;

			languageText.setText(localeName);

		}

		// Not sent for the call made during inflation through loadLanguages.
		if (!isInflating) {
			// Copied into a HashMap because Collections.singletonMap is immutable and the put
			// below would throw.
			HashMap<String, String> params = new HashMap<>(Collections.singletonMap("Purpose", "selected"));

			params.put("language", preferenceManager.getLocale());

			AnalyticsUtils3.trackCleverTapEvent("profilepage_countrylang_clicked", params);
			AnalyticsUtils3.trackSimpleEvent("profilepage_countrylang_clicked");
		}

		String flagImageUrl= "";

		if (localeData != null) {
			flagImageUrl = localeData.mFlagImage;

		}
		GlideImageLoader.loadImageDataCached(getContext(), flagImageUrl, flagImage);

	}

	/**
	 * Like the other two lookups, it wraps one query in a transaction and closes the cursor in
	 * finally; a cursor already closed in the body is skipped there.
	 */
	private String[] fetchLanguagesArrayFromDB() {
		String[] languages = null;

		final SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();

		Cursor cursor = null;

		try {
			sqLiteDatabase.beginTransaction();

			Logger3.log("DbHelper", "fetching language array");

			cursor = dbHelper.getDatabase().query("table_locale", new String[]{"cn_language"}, null, null, null, null, null);

			languages = new String[0];

			if (cursor != null) {
				int i = 0;

				// The array is sized from the row count and filled in cursor order, so the stored
				// locale index refers to this order.
				languages = new String[cursor.getCount()];

				while(cursor.moveToNext()) {
					languages[i] = cursor.getString(cursor.getColumnIndex("cn_language"));

					++i;

				}
				cursor.close();

			}
			sqLiteDatabase.setTransactionSuccessful();

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
			sqLiteDatabase.endTransaction();

		}

		return languages;

	}

	/**
	 * Builds LocaleData from the first row whose cn_language matches, or returns null when no row
	 * matches.
	 */
	private LocaleData fetchLocaleData(String language) {
		LocaleData localeData = null;
		SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
		Cursor cursor= null;

		try {
			sqLiteDatabase.beginTransaction();

			String[] args = new String[]{language};

			cursor = dbHelper.getDatabase().query("table_locale", new String[]{"cn_language", "cn_locale", "cn_country", "cn_base_path", "cn_domain", "cn_currency", "cn_flag", "cn_contact_number", "cn_contact_whatsapp", "contact_email", "koolkost_enable", "nationality_id"}, "cn_language=?", args, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();

				localeData = new LocaleData(cursor);
				cursor.close();

			}
			sqLiteDatabase.setTransactionSuccessful();

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
			sqLiteDatabase.endTransaction();

		}

		return localeData;

	}

	/**
	 * Returns "" when no row matches. A null cn_domain comes back as null, and setSelectedLanguage
	 * treats both cases as empty.
	 */
	private String getDomain(String language) {
		String domain = "";
		SQLiteDatabase sqLiteDatabase = dbHelper.getDatabase();
		Cursor cursor= null;

		try {
			sqLiteDatabase.beginTransaction();

			String[] args = new String[]{language};

			cursor = dbHelper.getDatabase().query("table_locale", new String[]{"cn_domain"}, "cn_language=?", args, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				domain = cursor.getString(cursor.getColumnIndex("cn_domain"));
				cursor.close();

			}
			sqLiteDatabase.setTransactionSuccessful();

		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();

			}
			sqLiteDatabase.endTransaction();

		}

		return domain;

	}

	private void setSelectedCurrency(String string) {
		currencyText.setText(string);

	}

	public interface ItemClickListener {

	}

}
