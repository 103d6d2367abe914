/*
 * Reacts to new loyalty data for a Red Club tier fragment by showing a horizontal banner list or
 * hiding the section. It maps each slider key in the data to a Banner held in the view model's
 * preferences and keeps only the keys that resolve. If any banners remain, it gives the fragment's
 * RecyclerView a fixed size, a horizontal LinearLayoutManager and a RedClubTierAdapter, labels the
 * title and shows the root. With null data or no banners the root is hidden, and with a null view
 * model nothing changes. The binding is fetched again before each step, and every view access
 * tolerates a null binding or view.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmelio.app.model.Banner;
import com.belmelio.app.model.RedClubLoyaltyData;
import com.belmelio.app.ui.loyalty.fragments.RedClubTierFragment;
import com.belmelio.app.ui.loyalty.viewmodel.LoyaltyViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedClubTierBinder2 extends Lambda<Unit> implements Function1<RedClubLoyaltyData, Unit> {

    public final RedClubTierFragment fragment;

    public RedClubTierBinder2(RedClubTierFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(RedClubLoyaltyData loyaltyData) {
        // Stays null unless a non-null binding supplies a root, so visibility changes only when a
        // root exists.
        ConstraintLayout rootView = null;
        RedClubTierFragment fragment = this.fragment;
        if (loyaltyData != null) {
            Iterable loyaltySlider = loyaltyData.getLoyaltySlider();
            // Without a view model, the section is neither shown nor hidden.
            LoyaltyViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                AppPreferences preferences = viewModel.getPref();
                ArrayList banners;
                // When the preferences have no banner collection, no keys are looked up and the
                // empty list hides the section below.
                if (preferences.getBanners() == null) {
                    banners = new ArrayList<>();
                } else {
                    banners = new ArrayList<>();
                    if (loyaltySlider != null) {
                        // Keeps the slider's order and drops keys that have no stored banner; e.g.
                        // keys a, b and c with only a and c stored give two banners, a then c.
                        for (String bannerId : (Iterable<String>) loyaltySlider) {
                            Banner banner = preferences.getBannerByKey(bannerId);
                            if (banner != null) {
                                banners.add(banner);
                            }
                        }
                    }
                }
                // An empty result hides the root instead of showing an empty list.
                if (banners.isEmpty()) {
                    FragRedClubTierVpBinding binding = fragment.getBinding();
                    if (binding != null) {
                        rootView = binding.rootView;
                    }
                    if (rootView != null) {
                        ViewUtils.setVisible(rootView, false);
                    }
                } else {
                    RedClubTierAdapter tierAdapter = new RedClubTierAdapter(banners, fragment);
                    FragRedClubTierVpBinding binding = fragment.getBinding();
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recyclerView;
                        if (recyclerView != null) {
                            // Declares that changes in adapter content do not change the
                            // RecyclerView's own size.
                            recyclerView.setHasFixedSize(true);
                        }
                    }

                    FragRedClubTierVpBinding layoutBinding = fragment.getBinding();
                    RecyclerView layoutRecyclerView;
                    if (layoutBinding != null) {
                        layoutRecyclerView = layoutBinding.recyclerView;
                    } else {
                        layoutRecyclerView = null;
                    }
                    if (layoutRecyclerView != null) {
                        if (layoutBinding != null) {
                            View bindingRoot = layoutBinding.rootView;
                            if (bindingRoot != null) {
                                bindingRoot.getContext();
                            }
                        }
                        // Orientation 0 is horizontal, and the items are not reversed.
                        layoutRecyclerView.setLayoutManager(new LinearLayoutManager(layoutRecyclerView.getContext(), 0, false));
                    }

                    FragRedClubTierVpBinding adapterBinding = fragment.getBinding();
                    RecyclerView adapterRecyclerView;
                    if (adapterBinding != null) {
                        adapterRecyclerView = adapterBinding.recyclerView;
                    } else {
                        adapterRecyclerView = null;
                    }
                    if (adapterRecyclerView != null) {
                        // The adapter is attached only after the layout manager has been set.
                        adapterRecyclerView.setAdapter(tierAdapter);
                    }

                    DbHelper dbHelper = fragment.getDbHelper();
                    FragRedClubTierVpBinding titleBinding = fragment.getBinding();
                    // Labels the title view with the text for key rc_tier_hp_widget_title, passing
                    // a null view when the binding is gone.
                    dbHelper.setTextLabel(titleBinding != null ? titleBinding.titleText : null, "rc_tier_hp_widget_title");
                    FragRedClubTierVpBinding visibilityBinding = fragment.getBinding();
                    if (visibilityBinding != null) {
                        rootView = visibilityBinding.rootView;
                    }
                    // The root is shown only after the adapter and the title are in place.
                    if (rootView != null) {
                        ViewUtils.setVisible(rootView, true);
                    }
                }
            }
        } else {
            // Null data hides the section.
            FragRedClubTierVpBinding binding = fragment.getBinding();
            if (binding != null) {
                rootView = binding.rootView;
            }
            if (rootView != null) {
                ViewUtils.setVisible(rootView, false);
            }
        }

        return Unit.INSTANCE;
    }
}
