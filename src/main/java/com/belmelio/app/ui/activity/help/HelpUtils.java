/*
 * Final class in the help package that declares no members at all.
 */
package com.belmelio.app.ui.activity.help;

public final class HelpUtils {
}
