/*
 * Declares an empty class; ChangeNumberEditText passes an instance to its confirmation dialog.
 */
package com.belmelio.app.ui.widget;

public final class EmptyDialogListener {
}
