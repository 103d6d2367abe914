package unnamed;

/**
 * Holds one AppComponentImpl, fixed at construction.
 */
public final class ModelHolder {
   public final AppComponentImpl model;

   public ModelHolder(AppComponentImpl model) {
      this.model = model;
   }
}
