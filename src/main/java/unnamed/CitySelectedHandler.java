/*
 * Handles a chosen city, given as a possibly null ProvinceListEntity, by opening
 * SearchCategoryActivity. It builds an Intent that copies the search flags and home-filter values
 * from the activity's shared search view model and adds the entity's name, slug and unique slug. A
 * null entity or null field is sent as an empty string. The activity is started for a result and a
 * slide animation is applied. Any exception in this is caught and logged only when the preferences
 * allow it. The handler always returns Unit.
 */
package unnamed;

import com.belmelio.app.R;
import android.content.Intent;

import com.belmelio.app.bl.data.cache.model.area.ProvinceListEntity;
import com.belmelio.app.ui.search.SearchCategoryActivity;
import com.belmelio.app.ui.search.SearchCityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin one-argument function; super(1) declares that arity to the Lambda base.
 */
public final class CitySelectedHandler extends Lambda implements Function1 {
    public CitySelectedHandler(SearchCityActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final SearchCityActivity activity;

    @Override
    public final Object invoke(Object obj) {
        ProvinceListEntity entity = (ProvinceListEntity) obj;
        int i = SearchCityActivity.DEFAULT_FLAG;

        SearchCityActivity activity = this.activity;
        // This dereferences activity outside the try block, so a null activity throws
        // NullPointerException here instead of being swallowed by the catch below.
        activity.getClass();

        try
        {
            Intent intent1 = new Intent(activity, SearchCategoryActivity.class);
            intent1.putExtra("SHOW_BREAKFAST_HOTEL_LIST", activity.getSearchSharedVm().getShowBreakfastHotelList());
            intent1.putExtra("SHOW_HOTEL_LIST_FROM_HYGIENE", activity.getSearchSharedVm().getShowHygieneHotelList());
            intent1.putExtra("extra_from_home_search_widget", activity.getSearchSharedVm().fromHomeSearchWidget.getValue());
            intent1.putExtra("SHOW_SALE_HOTEL_LIST", activity.getSearchSharedVm().getShowSaleHotelList());
            intent1.putExtra("extra_from_promo_code_activity", activity.getSearchSharedVm().getFromPromoCodeActivity());
            intent1.putExtra("from_long_stay", activity.getSearchSharedVm().getFromLongStay());
            String str = "";

            String name;
            // The assignment inside the condition reads the name once; a null entity or a null
            // name both become "", so the extra is never null.
            if (entity == null || (name = entity.getHotelAreaName()) == null) {
                name = "";
            }
            intent1.putExtra("city_name", name);

            String slug;
            if (entity == null || (slug = entity.getItemSlug()) == null) {
                slug = "";
            }
            intent1.putExtra("city_slug", slug);

            // With no entity or a null unique slug, str keeps its initial "".
            if (entity != null) {
                String s = entity.getItemUniqueSlug();
                if (s != null) str = s;
            }

            intent1.putExtra("city_unique_slug", str);
            intent1.putExtra("from_search_box", activity.getSearchSharedVm().fromSearchBox.getValue());
            intent1.putExtra("extra_from_search_widget", activity.getSearchSharedVm().getFromSearchWidget());
            intent1.putExtra("listing_brand_type", activity.getSearchSharedVm().listingBrandType.getValue());
            intent1.putExtra("extra_home_filter_value", activity.getSearchSharedVm().homeFilterValue);
            intent1.putExtra("home_filter_parent", activity.getSearchSharedVm().homeFilterParent);
            intent1.putExtra("home_filter_name", activity.getSearchSharedVm().homeFilterName);
            intent1.putExtra("pre_search_id", activity.getSearchSharedVm().preSearchId);
            // Request code 0x74 (116) is what the activity receives back in its result callback to
            // tell this launch apart.
            activity.startActivityForResult(intent1, 0x74);
            // Called right after starting the activity, so the slide-left animation replaces the
            // default transition for this launch.
            activity.overridePendingTransition(com.belmelio.app.R.anim.anim_slide_left, com.belmelio.app.R.anim.anim_still);
        } catch (Exception e) {
            activity.getPref();
            // When the preference is off, the exception is dropped and Unit is still returned.
            if (activity.getPref().isCrashlyticsEnabled()) {
                ErrorLogger2 logger = new ErrorLogger2();
                String logTag = AppUtil.classTag(activity);
                TextHelpers.appendMessageAndLog(e, new StringBuilder("Exception - "), logTag, e);
            }
        }
        return Unit.INSTANCE;
    }
}
