/*
 * A no-argument Kotlin function object that hides the wait dialog on the given HdActivity by
 * calling showWaitDialog(false), then returns Unit.
 */
package com.belmelio.app.ui.hd.framework.presentation.hoteldetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class HdActivityCallback extends Lambda implements Function0 {
  public HdActivityCallback(HdActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    activity.showWaitDialog(false);
    return Unit.INSTANCE;
  }

  public final HdActivity activity;
}
