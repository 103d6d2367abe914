/*
 * Contract for objects that can be given a non-null ShapeAppearanceModel.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ShapeAppearanceAware {
    void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel);
}
