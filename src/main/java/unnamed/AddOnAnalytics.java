/*
 * Builds analytics property maps from the booking add-ons a guest sees, selects or buys, and sends
 * the add-on checkout event. Most helpers take a caller-owned HashMap and write keys into it,
 * leaving a key absent when there is nothing to report, so several helpers can fill one event in
 * turn; trackAddOnCheckout does this, filling one map and passing it to AnalyticsUtils3. Mutable
 * static fields hold add-on state for the whole process and are shared by every caller.
 * setupTipAddOns differs from the rest: it rewrites the add-on list itself, folding all tip
 * entries into one.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.belmelio.app.addons.model.AddOn;
import com.belmelio.app.addons.model.AddOn2;
import com.belmelio.app.addons.model.BookingVoucherAddOnsSync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AddOnAnalytics {

    /**
     * None of these statics are reset in this class; any caller can read or overwrite them, so a
     * value lasts until the process ends or another caller changes it.
     */
    public static String variant = "A";
    public static boolean addOnFlag = false;
    public static String selectedAddOnSummary = "";
    public static int guestCount = 0;
    public static double taxAmount = 0.0;
    public static double tipAmount = 0.0;
    public static double platformFeeAmount = 0.0;
    public static boolean tipsEnabled = false;
    public static boolean addOnsRecommended = false;
    public static String addOnSource = "";
    public static boolean isEarlyCheckInAvailable = false;
    public static boolean isLateCheckOutAvailable = false;
    /** Set when the add-ons page (AddonsPDPActivity) has been opened. */
    public static boolean pdpOpened = false;

    /**
     * Returns a fresh map. A null list gives an empty map, and an empty list gives only
     * AddonWidget_viewed=false. Otherwise each recommended add-on gets a key built from its name,
     * so an add-on named Spa gives AddonWidget_Spa_recommended. Two add-ons with the same name
     * share one key, and the later one wins.
     */
    public static HashMap buildWidgetTrackingMap(String platformFeeString, ArrayList addOnList, boolean preSelected) {
        HashMap map = new HashMap();
        if (addOnList == null) {
            return map;
        }
        if (addOnList.size() <= 0) {
            map.put("AddonWidget_viewed", Boolean.valueOf(false));
            return map;
        }
        map.put("AddonWidget_viewed", Boolean.valueOf(true));
        Iterator it = addOnList.iterator();
        while (it.hasNext()) {
            AddOn addOn = (AddOn) it.next();
            // In pre-selected mode the recommended key carries the add-on's own pre-selected value
            // and the platform fee fields can be added; otherwise every recommended add-on is
            // reported as false.
            if (preSelected) {
                if (addOn.is_recommended()) {
                    map.put("AddonWidget_" + addOn.getName() + "_recommended", addOn.getPre_selected());
                }
                // The fee fields need both a non-empty test label and a platform-fee add-on; if
                // several add-ons qualify, the last one's price remains.
                if (!TextUtils.isEmpty(platformFeeString) && addOn.isPlatformFee()) {
                    map.put("platform_fee_abtest", platformFeeString);
                    map.put("platform_fee_price", addOn.getPrice());
                }
            } else if (addOn.is_recommended()) {
                map.put("AddonWidget_" + addOn.getName() + "_recommended", Boolean.valueOf(false));
            }
        }
        return map;
    }

    /**
     * A count above 1 picks the plural label, while 1, 0 or a negative count picks the singular
     * one; guestsLabel and nightsLabel follow the same rule.
     */
    public static String roomsLabel(int numberOfRooms, DbHelper session) {
        if (numberOfRooms > 1) {
            return session.getLabel("sp_rooms_labels").toLowerCase();
        }
        return session.getLabel("bk_room").toLowerCase();
    }

    public static String guestsLabel(int numberOfGuests, DbHelper session) {
        if (numberOfGuests > 1) {
            return session.getLabel("bk_guests").toLowerCase();
        }
        return session.getLabel("pm_guest").toLowerCase();
    }

    public static String nightsLabel(int numberOfStays, DbHelper session) {
        if (numberOfStays > 1) {
            return session.getLabel("hm_nights").toLowerCase();
        }
        return session.getLabel("night").toLowerCase();
    }

    /**
     * Writes selected_addons_category and selected_addons_id into properties; a null or empty list
     * writes nothing. Every add-on contributes its id, but only those with a non-empty category
     * take part in the category totals.
     */
    public static void putSelectedAddOns(HashMap<String, Object> properties, ArrayList<AddOn2> mAddOns) {
        if (mAddOns == null) {
            return;
        }
        if (mAddOns.size() > 0) {
            ArrayList<String> selected_addons_category_str_array = new ArrayList<>();
            ArrayList<String> selected_addons_id_str_array = new ArrayList<>();
            HashMap hashMap = new HashMap();
            Iterator it = mAddOns.iterator();
            while (it.hasNext()) {
                AddOn2 addOn2 = (AddOn2) it.next();
                if (!TextUtils.isEmpty(addOn2.getCategory())) {
                    if (hashMap.containsKey(addOn2.getCategory())) {
                        Integer num = (Integer) hashMap.get(addOn2.getCategory());
                        if (num != null) {
                            hashMap.put(addOn2.getCategory(), Integer.valueOf(num.intValue() + addOn2.getPurchase_quantity()));
                        } else {
                            hashMap.put(addOn2.getCategory(), addOn2.getQuantity());
                        }
                    } else {
                        hashMap.put(addOn2.getCategory(), addOn2.getQuantity());
                    }
                }
                selected_addons_id_str_array.add(String.valueOf(addOn2.getAdd_on_id()));
            }
            // HashMap iteration order is unspecified, so the category-total entries come out in no
            // fixed order.
            Iterator it2 = hashMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                selected_addons_category_str_array.add(((String) entry.getKey()) + "-" + String.valueOf(entry.getValue()));
            }
            if (!selected_addons_category_str_array.isEmpty()) {
                properties.put("selected_addons_category", FormUtilsKt.joinLines(selected_addons_category_str_array));
            }
            if (!selected_addons_id_str_array.isEmpty()) {
                properties.put("selected_addons_id", FormUtilsKt.joinLines(selected_addons_id_str_array));
            }
        }
    }

    /**
     * Sets breakfast_addon for an add-on of sub-category 10 and dinner_addon for sub-category 18,
     * each to nights times adults per room: 3 nights with 2 adults gives 6. The value does not
     * grow with the number of matching add-ons, and a kind with no match is written as N. A null
     * or empty add-on list leaves both keys unset.
     */
    public static void putMealAddOns(BookingVoucherAddOnsSync booking, HashMap properties) {
        ArrayList<AddOn2> addOns = booking.getAdd_ons();
        if (addOns == null || addOns.isEmpty()) {
            return;
        }
        boolean breakfastExists = false;
        boolean dinnerExists = false;

        Iterator<AddOn2> iterator = addOns.iterator();
        while (iterator.hasNext()) {
            AddOn2 addOn = iterator.next();
            if (addOn.getSub_category() == 10) {
                breakfastExists = true;
                int adultPerRoom = booking.getAdult_per_room();
                properties.put("breakfast_addon", booking.getNum_of_nights() * adultPerRoom);
            }
            if (addOn.getSub_category() == 18) {
                dinnerExists = true;
                int adultPerRoom = booking.getAdult_per_room();
                properties.put("dinner_addon", booking.getNum_of_nights() * adultPerRoom);
            }
        }
        if (!breakfastExists) {
            properties.put("breakfast_addon", "N");
        }
        if (!dinnerExists) {
            properties.put("dinner_addon", "N");
        }
    }

    /**
     * Uses the same keys and N fallback as putMealAddOns, but the count is guests times nights
     * from the arguments, so 4 guests for 2 nights gives 8. The raw list must hold AddOn objects,
     * or the iterator cast fails.
     */
    public static void putMealAmounts(ArrayList mAddOns, HashMap properties, int guests, int numOfNights) {
        if (mAddOns == null || mAddOns.isEmpty()) {
            return;
        }
        boolean breakfastExists = false;
        boolean dinnerExists = false;

        Iterator<AddOn> iterator = mAddOns.iterator();
        while (iterator.hasNext()) {
            AddOn addOn = iterator.next();
            if (addOn.getSub_category() == 10) {
                breakfastExists = true;
                properties.put("breakfast_addon", guests * numOfNights);
            }
            if (addOn.getSub_category() == 18) {
                dinnerExists = true;
                properties.put("dinner_addon", guests * numOfNights);
            }
        }
        if (!breakfastExists) {
            properties.put("breakfast_addon", "N");
        }
        if (!dinnerExists) {
            properties.put("dinner_addon", "N");
        }
    }

    /**
     * Reads the bundle add-on state from shared preferences, gated on the bundle name. If the name
     * was never stored the map comes back empty; otherwise all three keys are present, with viewed
     * and selected defaulting to false.
     */
    public static HashMap<String, Object> bundleAddOnTracking(AppPreferences preferences) {
        HashMap<String, Object> map = new HashMap<>();
        if (preferences.prefs.getString("PREF_BUNDLE_ADDON_NAME", null) != null) {
            SharedPreferences pref = preferences.prefs;
            boolean bundleAddonViewed = pref.getBoolean("PREF_BUNDLE_ADDON_VIEWED", false);
            boolean bundleAddonSelected = pref.getBoolean("PREF_BUNDLE_ADDON_SELECTED", false);
            String bundleAddonName = pref.getString("PREF_BUNDLE_ADDON_NAME", null);

            map.put("bundle_addon_viewed", bundleAddonViewed);
            map.put("bundle_addon_selected", bundleAddonSelected);
            map.put("bundle_addon_name", bundleAddonName);
        }
        return map;
    }

    /**
     * Only non-null platform-fee add-ons count, and only when the test label is non-empty; with
     * several fee add-ons, the last one's price is kept.
     */
    public static void putPlatformFee(ArrayList<AddOn> mAddOns, HashMap<String, Object> properties, String platformFeeAbTest) {
        if (mAddOns == null || mAddOns.isEmpty()) {
            return;
        }

        AddOn addOn;
        Iterator<AddOn> iterator = mAddOns.iterator();
        while (iterator.hasNext()) {
            addOn = iterator.next();
            if (addOn != null && !TextUtils.isEmpty(platformFeeAbTest) && addOn.isPlatformFee()) {
                properties.put("platform_fee_abtest", platformFeeAbTest);
                properties.put("platform_fee_price", addOn.getPrice());
            }
        }
    }

    /**
     * The raw list must hold AddOn2 objects. Each add-on rewrites all three flag keys, comparing
     * its sub-category against 10, 5 and 6, so the values left in the map come from the last
     * element.
     */
    public static void putAddOnFlags(ArrayList mAddOns, HashMap properties) {
        if (mAddOns == null || mAddOns.isEmpty()) {
            return;
        }

        AddOn2 addOn2;
        Iterator<AddOn2> iterator = mAddOns.iterator();
        while (iterator.hasNext()) {
            addOn2 = iterator.next();
            properties.put("breakfast_addon added", addOn2.getSub_category() == 10);
            properties.put("EC addon added", addOn2.getSub_category() == 5);
            properties.put("LC addon added", addOn2.getSub_category() == 6);
        }
    }

    /**
     * Sorts add-ons into pre-selected, selected, recommended and unselected groups and writes an
     * id key and a category key for each group that is non-empty. Popup mode records pre-selection
     * instead of selection, and opt-out suppresses the selected group; the recommended and
     * unselected groups are filled in every mode.
     */
    public static void putAddOnSelections(HashMap<String, Object> properties, ArrayList<AddOn> mAddOns, boolean isPopup, boolean isOptOut) {
        if (mAddOns == null) {
            return;
        }
        if (mAddOns.size() > 0) {
            ArrayList<String> preselected_addons_category_str_array = new ArrayList<>();
            ArrayList<String> preselected_addons_id_str_array = new ArrayList<>();

            ArrayList<String> selected_addons_category_str_array = new ArrayList<>();
            ArrayList<String> selected_addons_id_str_array = new ArrayList<>();

            ArrayList<String> recommended_addons_id_str_array = new ArrayList<>();
            ArrayList<String> recommended_addons_category_str_array = new ArrayList<>();

            ArrayList<String> unselected_addons_id_str_array = new ArrayList<>();
            ArrayList<String> unselected_addons_category_str_array = new ArrayList<>();

            Iterator<AddOn> iterator = mAddOns.iterator();
            HashMap<String, Integer> groupQuantityHashMap = new HashMap<>();
            while (iterator.hasNext()) {
                AddOn addOn = iterator.next();
                // On the popup path, pre-selected categories are listed once per add-on rather
                // than grouped, so two pre-selected add-ons in one category list that category
                // twice.
                if (isPopup) {
                    if (addOn.getPre_selected()) {
                        if (!TextUtils.isEmpty(addOn.getCategory())) {
                            preselected_addons_category_str_array.add(addOn.getCategory());
                        }

                        preselected_addons_id_str_array.add(String.valueOf(addOn.getSite_add_on_id()));
                    }
                } else if (addOn.isChecked() && !isOptOut) {
                    if (!TextUtils.isEmpty(addOn.getCategory())) {
                        if (groupQuantityHashMap.containsKey(addOn.getCategory())) {
                            Integer num = groupQuantityHashMap.get(addOn.getCategory());
                            if (num != null) {
                                groupQuantityHashMap.put(addOn.getCategory(), num + addOn.getFoodQuantity());
                            } else {
                                groupQuantityHashMap.put(addOn.getCategory(), addOn.getFoodQuantity());
                            }
                        } else {
                            groupQuantityHashMap.put(addOn.getCategory(), addOn.getFoodQuantity());
                        }
                    }

                    selected_addons_id_str_array.add(String.valueOf(addOn.getSite_add_on_id()));
                }

                if (addOn.is_recommended()) {
                    if (!TextUtils.isEmpty(addOn.getCategory())) {
                        recommended_addons_category_str_array.add(addOn.getCategory());
                    }

                    recommended_addons_id_str_array.add(String.valueOf(addOn.getSite_add_on_id()));
                }

                // This group depends on the checked state alone, so in popup mode an unchecked
                // pre-selected add-on appears in both the pre-selected and unselected groups.
                if (!addOn.isChecked()) {
                    if (!TextUtils.isEmpty(addOn.getCategory())) {
                        unselected_addons_category_str_array.add(addOn.getCategory());
                    }

                    unselected_addons_id_str_array.add(String.valueOf(addOn.getSite_add_on_id()));
                }
            }

            if (!preselected_addons_category_str_array.isEmpty()) {
                properties.put("preselected_addons_category", FormUtilsKt.joinLines(preselected_addons_category_str_array));
            }
            if (!preselected_addons_id_str_array.isEmpty()) {
                properties.put("preselected_addons_id", FormUtilsKt.joinLines(preselected_addons_id_str_array));
            }

            Iterator it2 = groupQuantityHashMap.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                selected_addons_category_str_array.add(((String) entry.getKey()) + "-" + String.valueOf(entry.getValue()));
            }

            if (!selected_addons_category_str_array.isEmpty()) {
                properties.put("selected_addons_category", FormUtilsKt.joinLines(selected_addons_category_str_array));
            }
            if (!selected_addons_id_str_array.isEmpty()) {
                properties.put("selected_addons_id", FormUtilsKt.joinLines(selected_addons_id_str_array));
            }

            if (!recommended_addons_id_str_array.isEmpty()) {
                properties.put("recommended_addons_id", FormUtilsKt.joinLines(recommended_addons_id_str_array));
            }
            if (!recommended_addons_category_str_array.isEmpty()) {
                properties.put("recommended_addons_category", FormUtilsKt.joinLines(recommended_addons_category_str_array));
            }

            if (!unselected_addons_id_str_array.isEmpty()) {
                properties.put("unselected_addons_id", FormUtilsKt.joinLines(unselected_addons_id_str_array));
            }
            if (!unselected_addons_category_str_array.isEmpty()) {
                properties.put("unselected_addons_category", FormUtilsKt.joinLines(unselected_addons_category_str_array));
            }
        }
    }

    /**
     * Sends addon_checkout_clicked only for a non-empty list. bookingId must be non-null; an empty
     * string just omits the Booking ID key.
     */
    public static void trackAddOnCheckout(ArrayList mAddOns, String source, AppPreferences sessionManager, String bookingId) {
        if (mAddOns == null || mAddOns.isEmpty())
            return;

        HashMap analyticsProperties = new HashMap();
        if (!bookingId.isEmpty()) analyticsProperties.put("Booking ID", bookingId);
        for (AddOn cachedAddOn : (ArrayList<AddOn>) mAddOns) {
            if (cachedAddOn.is_recommended()) {
                analyticsProperties.put("AddonWidget_" + cachedAddOn.getName() + "_recommended", cachedAddOn.getPre_selected());
            }
        }

        analyticsProperties.put("Search ID", AnalyticsUtils3.valueOrNullString(sessionManager.getSearchId()));
        analyticsProperties.put("hotel code", AnalyticsUtils3.valueOrNullString(sessionManager.getPropertyCode()));
        analyticsProperties.put("source", source);
        // Selections are added in non-popup, non-opt-out mode, so every checked add-on is reported
        // as selected; the helper gets a copy of the list.
        putAddOnSelections(analyticsProperties, new ArrayList<>(mAddOns), false, false);
        // This is written after putAddOnSelections, which never touches this key, so it stays
        // true.
        analyticsProperties.put("AddonWidget_viewed", Boolean.valueOf(true));

        AnalyticsUtils3.trackCleverTapEvent("addon_checkout_clicked", analyticsProperties);
    }

    /**
     * True only when the add-on has a non-empty menu list and its catalogue flag is on; a null
     * menu list short-circuits before the size check.
     */
    public static boolean hasCatalogue(AddOn addOn) {
        return addOn.getMenu_list() != null && addOn.getMenu_list().size() > 0 && addOn.getCatalogue_enable();
    }

    // Pulls the tip add-ons out of the list and re-adds them as a single add-on carrying all tip options
    public static void setupTipAddOns(int selectedTipId, ArrayList mAddOns) {
        // The list must be non-null and hold AddOn objects. Tip add-ons are collected here while
        // they are taken out of mAddOns.
        ArrayList<AddOn> tipCandidates = new ArrayList<>();
        Iterator<AddOn> iterator = mAddOns.iterator();
        AddOn customTip = null;
        while (iterator.hasNext()) {
            AddOn addOn = iterator.next();
            // The category match ignores case, so Tip and TIP both count.
            if ("tip".equalsIgnoreCase(addOn.getCategory())) {
                if (addOn.getCustom()) {
                    // Only one custom tip is kept; if several exist, the last one wins and the
                    // others are dropped from the list entirely.
                    customTip = addOn;
                } else {
                    tipCandidates.add(addOn);
                }
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the same list.
                iterator.remove();
            }
        }
        // With no tips found, nothing was removed, so the list is left exactly as it came in.
        if (tipCandidates.isEmpty() && customTip == null) {
            return;
        }
        // Fixed tips are ordered by AddOn's own comparison before the custom tip is appended, so
        // the custom option always ends up last.
        if (!tipCandidates.isEmpty())
            Collections.sort(tipCandidates);

        if (customTip != null) tipCandidates.add(customTip);

        // A positive id pre-selects the tip with that id and deselects all the others, flipping an
        // existing yes/no opt-out marker to match; an id of 0 or below keeps the current
        // pre-selection flags.
        if (selectedTipId > 0) {
            for (AddOn addOn : tipCandidates) {
                if (addOn.getSite_add_on_id() == selectedTipId) {
                    addOn.setPre_selected(true);
                    if (addOn.getOptOutPreSelection() != null && addOn.getOptOutPreSelection().equalsIgnoreCase("yes"))
                        addOn.setOptOutPreSelection("no");
                } else {
                    addOn.setPre_selected(false);
                    if (addOn.getOptOutPreSelection() != null && addOn.getOptOutPreSelection().equalsIgnoreCase("no"))
                        addOn.setOptOutPreSelection("yes");
                }
            }
        }

        AddOn primaryTipAddOn = null;
        ArrayList<Object> mTipAddOnsId = new ArrayList<>();
        ArrayList<Object> mTipAddOnsAmounts = new ArrayList<>();
        ArrayList<Object> mCustomTips = new ArrayList<>();
        ArrayList<String> mEmojis = new ArrayList<>();
        ArrayList<String> mImageUrls = new ArrayList<>();

        // The primary entry is the first pre-selected tip, or else the first in order. Past the
        // early return tipCandidates holds at least one entry, so primaryTipAddOn is never null
        // below.
        if (!tipCandidates.isEmpty()) {
            for (AddOn addOn : tipCandidates) {
                if (addOn.getPre_selected()) {
                    primaryTipAddOn = addOn;
                    break;
                }
            }
            if (primaryTipAddOn == null) primaryTipAddOn = tipCandidates.get(0);
        }

        // These five lists run in parallel: index i in each describes the i-th tip in
        // tipCandidates, custom tip included.
        for (AddOn addOn : tipCandidates) {
            mTipAddOnsId.add(addOn.getSite_add_on_id());
            mTipAddOnsAmounts.add(addOn.getPrice());
            mCustomTips.add(addOn.getCustom());
            mEmojis.add(addOn.getEmoji());
            mImageUrls.add(addOn.getImage_url());
        }

        primaryTipAddOn.setTipAddonsIds(mTipAddOnsId);
        primaryTipAddOn.setTipAddonsAmounts(mTipAddOnsAmounts);
        primaryTipAddOn.setCustomTips(mCustomTips);
        primaryTipAddOn.setEmojis(mEmojis);
        primaryTipAddOn.setImageUrls(mImageUrls);

        // Only the primary tip goes back into mAddOns, at the end of the list, carrying every
        // option; the other tip objects stay out of it.
        mAddOns.add(primaryTipAddOn);
    }
}
