/*
 * Styles sale banner pages as they scroll: pages off center are shrunk vertically and faded, and
 * every page is shifted toward the center by 40 dp per page of offset, mirrored when the pager
 * lays out right to left.
 */
package unnamed;

import android.view.View;
import androidx.core.view.ViewCompat;

import androidx.viewpager2.widget.ViewPager2;

import com.belmelio.app.ui.fragment.SaleBannerFragment;

public final class SaleBannerPageTransformer implements ViewPager2.PageTransformer {

  public final SaleBannerFragment fragment;

  public SaleBannerPageTransformer(SaleBannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void transformPage(View page, float position) {
    float normalizedposition = position + 0.5f;
    float scaleFactor = 0.75f;
    float alphaFactor = 0.5f;

    // Cases by position: below 0 or above 1 gives scale 0.75 and alpha 0.5; 0 up to 0.5 gives full
    // size and opacity; 0.5 to 1 shrinks linearly, so 0.75 gives scale 0.875.
    if (normalizedposition < 0.5f || position > 1.0f) {
      scaleFactor = 0.75f;
      alphaFactor = 0.5f;
    } else if (normalizedposition < 1.0f) {
      scaleFactor = 1f;
      alphaFactor = 1f;
    } else {
      scaleFactor = 0.75f + (1 - position) / 0.5f * 0.25f;
      alphaFactor = 0.5f;
    }

    float translationFactor =
        -position * 2 * AppUtils.dpToPx(20, this.fragment.getContext());

    // Layout direction 1 is right-to-left.
    if (ViewCompat.getLayoutDirection(this.fragment.bannerPager) == 1) {
      page.setTranslationX(-translationFactor);
    } else {
      page.setTranslationX(translationFactor);
    }
    page.setAlpha(alphaFactor);
    page.setScaleY(scaleFactor);
  }
}
