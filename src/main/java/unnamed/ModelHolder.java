package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Holds one AppComponentImpl, fixed at construction; the builder of each activity's retained
 * component.
 */
public final class ModelHolder implements ActivityRetainedComponentBuilder {
   public final AppComponentImpl model;

   public ModelHolder(AppComponentImpl model) {
      this.model = model;
   }

   @Override
   public ActivityRetainedComponent build() {
      return new ViewModelComponent(model);
   }
}
