/*
 * Annotation argument that exposes its elements as a list.
 */
package unnamed;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ElementContainer extends JavaAnnotationArgument {

  @NotNull
  ArrayList getElements();
}
