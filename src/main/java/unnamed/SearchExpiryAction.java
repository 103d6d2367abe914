/*
 * Kotlin no-argument function bound to a search activity. When invoked, it submits a
 * SearchAbTestAction through the activity's doOnIO, stores a recommended expiry time in the
 * activity's preferences, then returns Unit.
 */
package unnamed;

import com.belmelio.app.ui.search.SearchBaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchExpiryAction extends Lambda implements Function0 {
  public final SearchBaseActivity activity;

  @Override
  public final Object invoke() {
    int code = SearchBaseActivity.defaultCode;
    SearchBaseActivity activity = this.activity;
    activity.getClass();
    activity.doOnIO(new SearchAbTestAction(activity));
    // Expiry time in seconds, two days from now.
    activity.getPref().setRecommendedExpiryTime(System.currentTimeMillis() / 1000 + 172800L);
    return Unit.INSTANCE;
  }

  public SearchExpiryAction(SearchBaseActivity activity) {
    super(0);
    this.activity = activity;
  }
}
