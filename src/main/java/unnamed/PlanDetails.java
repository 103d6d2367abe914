/*
 * Describes a plan as content collections, status flags and refresh and reset operations, on top
 * of the three interfaces it extends; the collection getters are marked non-null, while the action
 * and icon getters are not.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface PlanDetails extends az2, Priced, q03 {
    EnumInfo getAction();

    @NotNull
    Collection<bf4> getBadges();

    @NotNull
    Collection<bz2> getBenefits();

    z56 getIcon();

    @NotNull
    ArrayList getItems();

    @NotNull
    Collection<Option> getOptions();

    @NotNull
    Collection<FieldAccessor> getPrices();

    @NotNull
    Collection<bz2> getSummaries();

    @NotNull
    Collection<oz2> getTerms();

    boolean isActive();

    boolean isEnabled();

    boolean isFeatured();

    boolean isLoading();

    boolean isSelected();

    void refresh();

    void reset();
}
