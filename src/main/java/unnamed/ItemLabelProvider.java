package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies a non-null title and subtitle and an availability flag for each item index.
 */
public interface ItemLabelProvider {

    @NotNull
    String getTitle(int index);

    @NotNull
    String getSubtitle(int index);

    boolean isAvailable(int index);
}
