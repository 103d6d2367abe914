package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;

/** Maps view matrices to and from global coordinates while the platform methods are available. */
public class ViewTransformCompat extends ViewTransformBase {

  /**
   * These flags are static, so one NoSuchMethodError disables the call for every instance. From
   * then on the matrix is left unchanged.
   */
  public static boolean globalTransformSupported = true;

  public static boolean localTransformSupported = true;

  @SuppressLint("NewApi") // NoSuchMethodError is caught instead
  public void transformToGlobal(@NonNull View view, @NonNull Matrix matrix) {
    if (globalTransformSupported) {
      try {
        // If the method is missing, the matrix is returned as passed.
        view.transformMatrixToGlobal(matrix);
      } catch (NoSuchMethodError e) {
        globalTransformSupported = false;
      }
    }
  }

  @SuppressLint("NewApi") // NoSuchMethodError is caught instead
  public void transformToLocal(@NonNull View view, @NonNull Matrix matrix) {
    if (localTransformSupported) {
      try {
        view.transformMatrixToLocal(matrix);
      } catch (NoSuchMethodError e) {
        localTransformSupported = false;
      }
    }
  }

}
