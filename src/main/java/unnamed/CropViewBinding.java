/*
 * Wraps one crop view so callers reach it through the ViewBinding type.
 */
package unnamed;

import com.yalantis.ucrop.view.UCropView;

public final class CropViewBinding implements ViewBinding {
  public final UCropView cropView;

  public CropViewBinding(UCropView cropView) {
     this.cropView = cropView;
  }
}
