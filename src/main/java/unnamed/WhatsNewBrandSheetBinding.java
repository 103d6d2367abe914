/*
 * Holds typed references to the brand sheet's views. bind casts the given view to the root
 * LinearLayout and finds the seven child views by id. inflate inflates the layout unattached,
 * optionally adds it to the parent, and then binds it. getRoot returns that same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmelio.app.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The view binding of layout_whats_new_brand_sheet.xml (WhatsNewBrandBottomSheet: the home What's
 * New brand card). secondView holds the description and the close button, shown once the sheet is
 * expanded (DialogShowListener). contentLayout is the root; headerLayout holds the icon and title;
 * shimmerLayout (gone) is the loading shimmer that BrandSheetShimmerAction shows or hides.
 */
public final class WhatsNewBrandSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgBrandIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout secondView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final Button closeButton;

  /**
   * Not looked up by id: the constructor sets it to the root itself, so contentLayout and rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private WhatsNewBrandSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBrandIcon,
      @NonNull TextView titleView, @NonNull LinearLayout secondView,
      @NonNull TextView descriptionView, @NonNull Button closeButton,
      @NonNull LinearLayout headerLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.imgBrandIcon = imgBrandIcon;
    this.titleView = titleView;
    this.secondView = secondView;
    this.descriptionView = descriptionView;
    this.closeButton = closeButton;
    this.contentLayout = rootView;
    this.headerLayout = headerLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewBrandSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout's own root rather than the parent,
    // which bind needs in order to cast it to LinearLayout. The root is then added by hand below.
    View root = inflater.inflate(R.layout.layout_whats_new_brand_sheet, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewBrandSheetBinding bind(@NonNull View view) {
    // Several ids differ from the field names (tv_brand_title for titleView, btn_got_it for
    // closeButton), so renaming a view in the layout means editing this list.
    return new WhatsNewBrandSheetBinding((LinearLayout) view,
        (ImageView) view.findViewById(R.id.img_brand_icon),
        (TextView) view.findViewById(R.id.tv_brand_title),
        (LinearLayout) view.findViewById(R.id.secondView),
        (TextView) view.findViewById(R.id.tv_brand_desc),
        (Button) view.findViewById(R.id.btn_got_it),
        (LinearLayout) view.findViewById(R.id.headerLayout),
        (ShimmerFrameLayout) view.findViewById(R.id.shimmerLayout));
  }
}
