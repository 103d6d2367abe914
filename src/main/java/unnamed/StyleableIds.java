/*
 * Exposes the app's styleable attribute arrays and their indices as constants, each taken from
 * R.styleable under the same name. An int[] lists a custom view's attributes, and each int field
 * is a position within that array, read from a TypedArray obtained with it.
 */
package unnamed;

import com.belmelio.app.R;

/**
 * Styleable attribute sets and their indices by name, each the app's R.styleable value of the same
 * name.
 */
public final class StyleableIds {
    /**
     * The three ClearableEditText indices below are only valid against a TypedArray obtained with
     * this array.
     */
    public static final int[] ClearableEditText = R.styleable.ClearableEditText;
    public static final int ClearableEditText_clearIconDrawWhenFocused = R.styleable.ClearableEditText_clearIconDrawWhenFocused;
    public static final int ClearableEditText_clearIconDrawable = R.styleable.ClearableEditText_clearIconDrawable;
    public static final int ClearableEditText_customHint = R.styleable.ClearableEditText_customHint;
    /**
     * Each widget has its own py_fontName index, so an index must be paired with its own widget's
     * array.
     */
    public static final int[] WellarenButton = R.styleable.WellarenButton;
    public static final int WellarenButton_py_fontName = R.styleable.WellarenButton_py_fontName;
    public static final int[] WellarenEditText = R.styleable.WellarenEditText;
    public static final int WellarenEditText_py_fontName = R.styleable.WellarenEditText_py_fontName;
    public static final int[] WellarenImageView = R.styleable.WellarenImageView;
    public static final int WellarenImageView_py_keepOriginalColor = R.styleable.WellarenImageView_py_keepOriginalColor;
    public static final int WellarenImageView_py_tintColorStates = R.styleable.WellarenImageView_py_tintColorStates;
    public static final int[] WellarenTextView = R.styleable.WellarenTextView;
    public static final int WellarenTextView_py_fontName = R.styleable.WellarenTextView_py_fontName;
}
