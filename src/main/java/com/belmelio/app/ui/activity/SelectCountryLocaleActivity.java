/*
 * Shows a vertical list of country and locale choices and marks the row saved under
 * pref_locale_index as selected. Locales are read from the local database through a Handler on the
 * current looper. If none are stored, a wait dialog is shown and CommonController fetches them
 * instead. A tapped row is saved by its index and returned to the caller as the "locale" extra,
 * then the screen closes.
 */
package com.belmelio.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.R;
import com.belmelio.app.model.LocaleData;

import java.util.ArrayList;

import unnamed.CommonController;
import unnamed.DividerDecoration;
import unnamed.LocaleAdapter;
import unnamed.UiUtils;
import androidx.core.content.ContextCompat;

public class SelectCountryLocaleActivity extends BaseActivity implements LocaleAdapter.OnLocaleSelectedListener {

  /**
   * Last list delivered by the database fetch; null until handleMessage runs.
   */
  public ArrayList<LocaleData> locales;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_select_country_locale);
    setupToolbar(false, true);

    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_country_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    final LocaleAdapter adapter = new LocaleAdapter();

    try {
      Drawable listDivider = ContextCompat.getDrawable(this, R.drawable.divider);
      recyclerView.addItemDecoration(new DividerDecoration(listDivider));
    }
    catch (Exception ignored) {
    }

    if (getPreferences() != null) {
      // -1 means nothing was chosen before; because a row position is stored, it marks the right
      // row only if the list comes back in the same order.
      int currentLocale = getPreferences().prefs.getInt("pref_locale_index", -1);
      adapter.selectedIndex = currentLocale;
      if (currentLocale >= 0) {
        adapter.notifyDataSetChanged();
      }
    }

    recyclerView.setAdapter(adapter);

    // The Handler is bound to the looper of the thread running onCreate, so handleMessage runs on
    // that thread and may update the adapter directly.
    getDbHelper().fetchLocales(new Handler(Looper.myLooper()) {
      @Override
      public final void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        if (msg != null && msg.getData() != null) {
          locales = (ArrayList<LocaleData>) msg.getData().getSerializable("list");
          // No stored locales: the adapter is left empty, filling it is left to the controller's
          // fetch, and the handler returns early.
          if (locales == null || locales.isEmpty()) {
            showWaitDialog(true);
            CommonController controller = new CommonController(SelectCountryLocaleActivity.this);
            controller.fetchLocales();
            return;
          }
          // Rows are appended, so a second delivered message would add the same locales again.
          adapter.items.addAll(locales);
          adapter.notifyDataSetChanged();
        }
      }
    });

    adapter.onLocaleSelectedListener = this;
    UiUtils.setBoldTextFont(getTitleView());
  }

  @Override
  public final void finish() {
    super.finish();
    // Plays the slide-out animation on every exit, including back navigation and a selection.
    overridePendingTransition(R.anim.anim_activity_left_to_right, R.anim.anim_activity_right_to_left);
  }

  @Override
  public final void refreshLabels(boolean success) {
    showTitle(getDbHelper().getLabel("on_board_country_language"));
  }

  /**
   * The chosen locale goes back to the caller (the profile screen applies it) and its row is kept
   * as the one to check next time.
   */
  @Override
  public final void onLocaleSelected(int position, LocaleData locale) {
    // apply() updates the in-memory preferences at once and writes to disk later, so the new index
    // is visible before finish() runs.
    getPreferences().prefs.edit().putInt("pref_locale_index", position).apply();
    Intent data = new Intent();
    data.putExtra("locale", locale);
    setResult(RESULT_OK, data);
    finish();
  }
}
