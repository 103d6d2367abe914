/*
 * No-argument function that sets the shared view model's apply labels to its toolbar title key,
 * with each "#" replaced by the given value.
 */
package unnamed;

import kotlin.text.StringsKt;
import com.belmelio.app.bl.framework.vm.PpSharedVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentAnchorUpdater extends Lambda implements Function0 {

  public final String $value;
  public final PpSharedVm $sharedVm;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // A null value becomes an empty string, so "Rooms in #" with null gives "Rooms in ". The false
    // flag makes the match case-sensitive.
    this.$sharedVm.getApplyLabels().setValue(StringsKt.replace(this.$sharedVm.toolbarTitleKey, "#", this.$value != null ? this.$value : "", false));
    return Unit.INSTANCE;
  }

  public FragmentAnchorUpdater(PpSharedVm sharedVm, String value) {
    super(0);
    this.$sharedVm = sharedVm;
    this.$value = value;
  }
}
