/*
 * Dialog button listener that ignores the click, so pressing the button only dismisses the dialog.
 */
package com.belmelio.app.ui.activity.paynow;

import android.content.DialogInterface;

public final class WebPaymentActivity$NoOpClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(DialogInterface dialogInterface, int i)
	{
		// Do Nothing
	}
}
