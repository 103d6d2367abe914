/*
 * Lists currency names from the local database and marks the user's current currency. The current
 * row is found by turning the stored upper-case code into its display name and searching the list
 * for that name. On a tap, the code in the same row of table_currency is saved to preferences and
 * RESULT_OK is set. The screen closes whether or not a code was found.
 */
package com.belmelio.app.ui.activity;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;

import java.util.Arrays;
import java.util.List;

import unnamed.CurrencyAdapter;
import unnamed.DividerDecoration;
import unnamed.UiUtils;
import androidx.core.content.ContextCompat;

public class SelectCurrencyActivity extends BaseActivity implements CurrencyAdapter.CurrencySelectionListener {

  public String[] currencies;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_country_locale);
    setupToolbar(false, true);

    RecyclerView recyclerView = findViewById(R.id.rv_country_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    currencies = getDbHelper().getCurrencyNames();
    // Display name of the current currency, used only to find its row below.
    String currencyLabel = getDbHelper().getCurrencyName(getPreferences().getCurrencyUpper());
    final CurrencyAdapter adapter = new CurrencyAdapter();

    try {
      Drawable listDivider = ContextCompat.getDrawable(this, R.drawable.divider);
      recyclerView.addItemDecoration(new DividerDecoration(listDivider));
    }
    catch (Exception ignored) {
    }

    List currencyList = Arrays.asList(currencies);
    // Matches by display name; gives -1 when the name is not in the list, leaving no row marked.
    int index = currencyList.indexOf(currencyLabel);
    adapter.selectedPosition = index;
    if (index >= 0) {
      adapter.notifyDataSetChanged();
    }

    recyclerView.setAdapter(adapter);
    // Rows keep the array's order, so each adapter position is also an index into table_currency
    // for onCurrencySelected.
    adapter.currencies.addAll(Arrays.asList(currencies));
    adapter.notifyDataSetChanged();
    adapter.listener = this;
    UiUtils.setBoldTextFont(getTitleView());
  }

  @Override
  public final void finish() {
    super.finish();
    overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left);
  }

  @Override
  public final void refreshLabels(boolean success) {
    showTitle(getDbHelper().getLabel("profile_currency"));
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  /**
   * The currency of the tapped row (the currency table in the order getCurrencyNames read it)
   * becomes the user's; the caller refreshes its prices on RESULT_OK.
   */
  @Override
  public final void onCurrencySelected(int position, String currency) {
    Cursor cursor = getDbHelper().getDatabase().query("table_currency", new String[]{"cn_currency_code"},
        null, null, null, null, null);
    try {
      // A position past the last row stores nothing and sets no result, so the caller gets the
      // default RESULT_CANCELED.
      if (cursor != null && cursor.moveToPosition(position)) {
        getPreferences().setCurrency(cursor.getString(0));
        setResult(RESULT_OK);
      }
    } finally {
      // The cursor is closed even if reading it throws.
      if (cursor != null) {
        cursor.close();
      }
    }
    finish();
  }
}
