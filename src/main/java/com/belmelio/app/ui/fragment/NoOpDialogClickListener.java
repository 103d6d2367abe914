package com.belmelio.app.ui.fragment;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // do nothing as an empty, non-null listener
  }
}
