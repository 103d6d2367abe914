/*
 * Runs the work for a shown story. It notifies the view's listener, gives the view's provider the
 * groups, selects the captured group index in the presenter view, and then clears the fragment's
 * start callback. The provider steps run only when the provider is non-null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.fentavio.storyly.StorylyListener;
import com.fentavio.storyly.StorylyView;
import com.fentavio.storyly.storylypresenter.StorylyDialogFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorylyStoryShownAction extends ArityLambda
  implements Function0
{
  public final StorylyView view;
  public final List<HeaderType> groups;
  public final int index;
  public final StorylyDialogFragment fragment;
  
  public StorylyStoryShownAction(StorylyView storylyView, List<HeaderType> headers, int i, StorylyDialogFragment fragment)
  {
    super(0);
    this.view = storylyView;
    this.groups = headers;
    this.index = i;
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke()
  {
    StorylyListener listener = view.getStorylyListener();
    if (listener != null) {
      listener.storylyStoryShown(view);
    }
    StoreProvider provider = view.ggQaKJjX11;
    if (provider != null) {
      provider.setGroups(CollectionHelpers.copyOf(groups));
    }
    StoreProvider selectionProvider = view.ggQaKJjX11;
    if (selectionProvider != null)
    {
      Integer selectedIndex = Integer.valueOf(index);
      com.fentavio.storyly.storylypresenter.vZAIUmffYj presenterView = selectionProvider.getPresenterView();
      presenterView.setSelectedStorylyGroupIndex(selectedIndex);
      // ExitResetTask is posted to the main looper 150 ms later, after the selected index has been
      // set.
      new Handler(Looper.getMainLooper()).postDelayed(new ExitResetTask(presenterView, 6), 150L);
    }
    // The start callback is cleared only after the listener and provider steps above have run.
    fragment.setOnFragmentStart$storyly_release(null);
    return Unit.INSTANCE;
  }
}
