/*
 * Keeps the add-on selection screen consistent by copying selection state between two lists of
 * add-ons matched on site_add_on_id, marking one recommended add-on as favourite and adding up the
 * price of the pre-selected ones. calculateTotals reads the pre_selected, default_count,
 * foodQuantity and menu_list fields that the copy methods set, writes the total into
 * AddOnAnalytics.taxAmount and posts a MessageEvent on the default EventBus. AddOnMenuHelper first
 * turns each catalogue add-on's menu list into one copy per stay date. It can also price food
 * add-ons from their best-seller menu item.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import com.belmelio.app.addons.model.AddOn
import com.belmelio.app.addons.model.Menu
import com.belmelio.app.addons.model.MessageEvent

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object AddOnSelectionUtil {
    @JvmField
    var pendingCount: Int = 0

    /**
     * Copies the selection state of the matching selected add-ons onto [addOnsData].
     */
    @JvmStatic
    fun restoreSelectedState(addOnsData: ArrayList<AddOn>,  addOnsDataSelected: ArrayList<AddOn>) {
        // Loops over the target list on the outside, so each add-on takes its state from the first
        // selected entry with the same id, and later duplicates in the selected list are ignored.
        for (ao in addOnsData) {
            for (addOnSelectedState in addOnsDataSelected) {
                if (addOnSelectedState.site_add_on_id == ao.site_add_on_id) {
                    ao.isChecked = addOnSelectedState.isChecked
                    ao.foodQuantity = addOnSelectedState.foodQuantity
                    ao.pre_selected = addOnSelectedState.pre_selected
                    ao.default_count = addOnSelectedState.default_count
                    ao.isEditButton = addOnSelectedState.isEditButton
                    // The guard tests the target's own menu list, so an add-on with a null or
                    // empty menu list, or with catalogue_enable off, keeps its list even when the
                    // selected copy has items.
                    if (ao.menu_list != null && ao.menu_list!!.size > 0 && ao.catalogue_enable) {
                        // This assigns the reference, so both add-ons then share one menu list,
                        // and in-place changes such as the clear in expandMenusByDate show in
                        // both.
                        ao.menu_list =
                            addOnSelectedState.menu_list // Restore the previously selected state data
                    }
                    break
                }
            }
        }
    }

    /**
     * Marks the first visible recommended food add-on as favourite.
     */
    @JvmStatic
    fun markFirstRecommendedFoodFavourite(addOnsData: ArrayList<AddOn>): Boolean {
        // Setting only the first match and then stopping means at most one add-on is flagged, and
        // it returns false when no visible recommended food add-on exists.
        var matchCount = 0
        var done = false
        for (i in 0 until addOnsData.size) {
            if (addOnsData[i].is_recommended && !addOnsData[i].is_invisible && addOnsData[i].category == "food") {
                addOnsData[i].isFavoruit = true
                done = true
                matchCount++
            }
            if (matchCount == 1) break
        }
        return done
    }
    /**
     * Copies the selection state of each selected add-on onto its match in [addOnsData].
     */
    @JvmStatic
    fun saveSelectedState(addOnsData: ArrayList<AddOn>, addOnsDataSelected: ArrayList<AddOn>) {
        // Here the selected list is on the outside, so a duplicate id in the selected list
        // overwrites the earlier copy, while only the first matching add-on in addOnsData is
        // updated.
        for (addOnSelectedState in addOnsDataSelected) {
            for (ao in addOnsData) {
                if (addOnSelectedState.site_add_on_id == ao.site_add_on_id) {
                    ao.isChecked = addOnSelectedState.isChecked
                    ao.foodQuantity = addOnSelectedState.foodQuantity
                    ao.pre_selected = addOnSelectedState.pre_selected
                    ao.default_count = addOnSelectedState.default_count
                    ao.isEditButton = addOnSelectedState.isEditButton
                    if (ao.menu_list != null && ao.menu_list!!.size > 0 && ao.catalogue_enable) {
                        ao.menu_list =
                            addOnSelectedState.menu_list // Restore the previously selected state data
                    }
                    break
                }
            }
        }
    }

    /**
     * Marks the first visible recommended add-on, other than red_assure and tip,
     * as favourite.
     */
    @JvmStatic
    fun markFirstRecommendedFavourite(addOnsData: ArrayList<AddOn>): Boolean {
        var recommendedItemCount = 0
        var bFavouriteChecked = false
        for (i in 0 until addOnsData.size) {
            // Same rule as the food-only variant, but any category other than red_assure and tip
            // qualifies; the first such add-on in list order wins.
            if (addOnsData[i].is_recommended && !addOnsData[i].is_invisible && addOnsData[i].category != "red_assure" && addOnsData[i].category != "tip") {
                addOnsData[i].isFavoruit = true
                bFavouriteChecked = true
                recommendedItemCount++
                //Restrict multiple items from being automatically pre-selected when recommended and marked as favorite.
            }

            if (recommendedItemCount == 1) {
                break
            }
        }

        return bFavouriteChecked
    }

    /**
     *   Calculate the total amount of the addons.
     *   @param addOnsData: The data holder for the Add ons.
     */
    @JvmStatic
    fun calculateTotals(addOnsData: ArrayList<AddOn>, isCancellationChecked: Boolean) {
        val map: HashMap<String, Any> = HashMap()
        // Both totals are reset on every call, so the result reflects only this pass; tipAmount is
        // not added to anywhere in this method.
        AddOnAnalytics.taxAmount = 0.0
        AddOnAnalytics.tipAmount = 0.0
        val messageEvent = MessageEvent()
        for (ao in addOnsData) {
            // Any add-on that is pre-selected is recorded as not opted out before its price is
            // counted.
            if (ao.pre_selected) {
                ao.optOutPreSelection = "no"
            }


            // Because && binds tighter than ||, cancellation_protection counts only when
            // isCancellationChecked is true, while the other six categories always count.
            if ("red_assure" == ao.category || "other" == ao.category || "tip" == ao.category ||
                "insurance" == ao.category || "eclc" == ao.category || "food" == ao.category ||
                "cancellation_protection" == ao.category && isCancellationChecked
            ) {
                // A zero count is treated as one unit, and a count above a positive
                // available_quantity is capped. For example, default_count 5 with
                // available_quantity 3 becomes 3, and price 10 then adds 30 through the first
                // branch.
                if (ao.default_count == 0) {
                    ao.default_count = 1
                }
                if (ao.default_count > ao.available_quantity && ao.available_quantity > 0) {
                    ao.default_count = ao.available_quantity
                }
                when {
                    // Only the first matching branch runs. Non-catalogue add-ons use foodQuantity,
                    // default_count or a single price. Catalogue add-ons with a null or empty menu
                    // list use default_count, and catalogue add-ons with menu items add nothing
                    // here because their items are summed below.
                    ao.pre_selected && ao.is_user_selected_count && ao.foodQuantity == 0 && !ao.catalogue_enable -> {
                        AddOnAnalytics.taxAmount += ao.price * ao.default_count
                    }

                    ao.pre_selected && ao.is_user_selected_count && ao.foodQuantity > 0 && !ao.catalogue_enable -> {
                        AddOnAnalytics.taxAmount += ao.price * ao.foodQuantity
                    }

                    ao.pre_selected && !ao.is_user_selected_count && !ao.catalogue_enable -> {
                        AddOnAnalytics.taxAmount += ao.price
                    }

                    ao.pre_selected && !ao.catalogue_enable -> {
                        AddOnAnalytics.taxAmount += ao.price * ao.default_count
                    }

                    ao.pre_selected && ao.catalogue_enable && ao.menu_list != null && ao.menu_list!!.isEmpty() -> {
                        AddOnAnalytics.taxAmount += ao.price * ao.default_count
                    }

                    ao.pre_selected && ao.catalogue_enable && ao.menu_list == null -> {
                        AddOnAnalytics.taxAmount += ao.price * ao.default_count
                    }
                }


                // Only red_assure fills the event's category, pre-selection flag and amount; if
                // several are present, the last one in the list sets them.
                if (ao.category.equals("red_assure", ignoreCase = true)) {
                    messageEvent.addonCategory = ao.category
                    messageEvent.setPreSelected(ao.pre_selected)
                    messageEvent.setRedAssuredAdonsAmt(ao.price)
                }


                if (ao.menu_list != null && ao.menu_list!!.size > 0 && ao.catalogue_enable) {
                    val itemNameWithQuantity = StringBuilder()
                    val hashSet = HashSet<Int>()
                    var menuAmount = 0.0
                    for ((index, menu) in ao.menu_list!!.withIndex()) {
                        // Items are counted only when the add-on is pre-selected and the item
                        // quantity is positive; each counted item is flagged as added and turns on
                        // the edit button.
                        if (menu.purchase_quantity > 0 && ao.pre_selected) {
                            AddOnAnalytics.taxAmount += menu.price * menu.purchase_quantity
                            menu.isAddedInTotalAddOns = true
                            ao.isEditButton = true
                            menu.addedToMyBooking = true
                            hashSet.add(menu.catalogue_code)
                            menuAmount += menu.price * menu.purchase_quantity
                        }
                    }
                    var desc = ""

                    val mList = hashSet.toMutableList()
                    // Builds the summary text per distinct catalogue code, summing the quantities
                    // of every menu entry with that code. Entries coded 7 named Pizza with
                    // quantities 2 and 1 give "3 Pizza", and codes are joined with " and " in
                    // HashSet order.
                    for ((i, uniqueCatalogueCode) in mList.withIndex()) {
                        var quantity = 0
                        for (menu in ao.menu_list!!) {
                            if (uniqueCatalogueCode == menu.catalogue_code) {
                                quantity += menu.purchase_quantity
                                desc = quantity.toString() + " " + menu.name
                            }
                        }
                        itemNameWithQuantity.append(desc)
                        if (i != mList.size - 1) {
                            itemNameWithQuantity.append(" and ")
                        }
                    }

                    // The description and price are overwritten only when some item was counted,
                    // so the price becomes the menu total (for example, 2 × 4.5 + 1 × 6 = 15).
                    if (menuAmount > 0) {
                        ao.description = itemNameWithQuantity.toString()
                        ao.price = menuAmount
                    }
                }

            }
            // Keys every add-on in the list by name, category and sub-category, with "true" or
            // "false" as the value, whether or not its category was totalled.
            map[ao.name + "_" + ao.category + "_" + ao.sub_category] =
                ao.pre_selected.toString()
        }
        messageEvent.setMap(map)
        messageEvent.setFrom("AddonsFragment")
        // The event is posted synchronously on the default bus once all add-ons are processed, so
        // subscribers read the totals already stored in AddOnAnalytics.
        EventBus.getDefault().post(messageEvent)
    }


    object AddOnMenuHelper {


        @JvmStatic
        fun expandMenusByDate(
            addDataList: ArrayList<AddOn?>,
            dbHelper: DbHelper,
            checkInDate: String,
            checkOutDate: String,
            dateFormat: String
        ) {
            //Set a group of Add-on menus based on the user's preferred dates.
            val dateList = ArrayList<Date>() // Array to store dates
            // Both dates must parse with the given pattern; a ParseException is swallowed and
            // leaves the value null, so the !! below then throws.
            val sdf: DateFormat = SimpleDateFormat(dateFormat)
            var parsedCheckIn: Date? = null
            var parsedCheckOut: Date? = null

            //converting String dates to Date format
            try {
                parsedCheckIn = sdf.parse(checkInDate)
                parsedCheckOut = sdf.parse(checkOutDate)
            } catch (ignored: ParseException) {
            }
            //Storing dates in dateList
            val day = Calendar.getInstance()
            day.time = parsedCheckIn!!
            val lastDay = Calendar.getInstance()
            lastDay.time = parsedCheckOut!!
            // Builds an inclusive list of days. Check-in 01-05 and check-out 03-05 give three
            // dates: 01-05, 02-05 and 03-05.
            while (!day.after(lastDay)) {
                dateList.add(day.time)
                day.add(Calendar.DATE, 1)
            }
            for (addOn in addDataList) {
                if (addOn!!.menu_list != null && addOn.catalogue_enable) {

                    // An add-on whose edit button was turned on by calculateTotals keeps its item
                    // summary instead of the generic label.
                    if (!addOn.isEditButton) {
                        addOn.description = dbHelper.getLabel("addon_menu_select")
                    }

                    // The original items are copied before the list is cleared in place, and the
                    // list is refilled with per-date copies. A second call on the same add-on
                    // would expand the already expanded entries again.
                    val menuItemList = ArrayList(
                        addOn.menu_list!!
                    )
                    val daysMenuList = ArrayList<Menu>()
                    val nightsMenuList = ArrayList<Menu>()
                    addOn.menu_list!!.clear()
                    for ((i, date) in dateList.withIndex()) {
                        // Sub-category 10 skips the first date and every other sub-category skips
                        // the last. In the three-day example, 10 gets copies for 02-05 and 03-05,
                        // and others get 01-05 and 02-05.
                        if (addOn.sub_category == 10) {
                            if (i == 0) continue
                            for (menuItem in menuItemList) {
                                daysMenuList.add(
                                    Menu(
                                        menuItem.best_seller,
                                        menuItem.catalogue_code,
                                        menuItem.currency,
                                        menuItem.image,
                                        menuItem.name,
                                        menuItem.price,
                                        menuItem.vendor,
                                        menuItem.description,
                                        menuItem.purchase_quantity,
                                        menuItem.dummy_purchase_qty,
                                        menuItem.preSelected,
                                        SimpleDateFormat("dd-MM-yyyy").format(date),
                                                dbHelper.getLabel("addon_select_menu")+" " + CommonUtils.formatDisplayDate(SimpleDateFormat("dd-MM-yyyy").format(date)),
                                        menuItem.addedToMyBooking,
                                        menuItem.isClear,
                                        menuItem.isAddedInTotalAddOns,
                                        menuItem.zoom_picture_url
                                    )
                                )
                            }


                        } else {

                            //The last date is left out for the other sub-categories
                            if (i != dateList.size - 1) {
                                // Each copy keeps the item's fields but carries its date as
                                // dd-MM-yyyy and a label built from the addon_select_menu text
                                // followed by the display form of that date.
                                for (menuItem in menuItemList) {
                                    nightsMenuList.add(
                                        Menu(
                                            menuItem.best_seller,
                                            menuItem.catalogue_code,
                                            menuItem.currency,
                                            menuItem.image,
                                            menuItem.name,
                                            menuItem.price,
                                            menuItem.vendor,
                                            menuItem.description,
                                            menuItem.purchase_quantity,
                                            menuItem.dummy_purchase_qty,
                                            menuItem.preSelected,
                                            SimpleDateFormat("dd-MM-yyyy").format(date),
                                            dbHelper.getLabel("addon_select_menu") + " " + CommonUtils.formatDisplayDate(SimpleDateFormat("dd-MM-yyyy").format(date)),
                                            menuItem.addedToMyBooking,
                                            menuItem.isClear,
                                            menuItem.isAddedInTotalAddOns,
                                            menuItem.zoom_picture_url
                                        )
                                    )
                                }

                            }
                        }
                    }

                    // Only one of the two lists is filled for a given add-on, since sub_category
                    // decides the branch for every date.
                    addOn.menu_list!!.addAll(daysMenuList)
                    addOn.menu_list!!.addAll(nightsMenuList)
                }
            }
        }
        @JvmStatic
        fun applyBestSellerGuestPricing(
            addOnsData: ArrayList<AddOn>,
            deSeasonalRequiredNightRooms: Int,
            selectedGuestRooms: Int
        ) {
            // Only food add-ons with catalogue_enable and a non-empty menu list are changed; all
            // others are left as they are.
            for (addOn in addOnsData) {
                if ("food" == addOn.category && addOn.catalogue_enable) {
                    if (addOn.menu_list != null && !addOn.menu_list!!.isEmpty()) {
                        val bestSellerNames = StringBuilder() // Store names for display
                        for (menu in addOn.menu_list!!) {
                            if (menu.best_seller) {
                                // Price is the item price times nights times rooms; price 5 with 3
                                // nights and 2 rooms gives 30. With several best sellers, each one
                                // overwrites price, image and code, so the last one wins, while
                                // every name is added to the list.
                                addOn.price = menu.price * (deSeasonalRequiredNightRooms * selectedGuestRooms)
                                addOn.localGuestCount = deSeasonalRequiredNightRooms
                                addOn.bestsellerImage = menu.image
                                addOn.catalogue_code = menu.catalogue_code
                                // The per-item quantity is the night count capped at
                                // available_quantity with no positive check, so available_quantity
                                // 0 makes it 0.
                                if (addOn.localGuestCount > addOn.available_quantity) {
                                    addOn.localGuestCount = addOn.available_quantity
                                }
                                menu.purchase_quantity = addOn.localGuestCount
                                menu.dummy_purchase_qty = addOn.localGuestCount
                                menu.preSelected = menu.best_seller
                                addOn.menuSingleUnit = menu.price
                                addOn.menuDisplayAmount =
                                    menu.price * (deSeasonalRequiredNightRooms * selectedGuestRooms)

                                // Append menu item name to the best-seller list
                                if (bestSellerNames.length == 0) {
                                    bestSellerNames.append(menu.name)
                                } else {
                                    bestSellerNames.append(",").append(menu.name)
                                }
                            }
                        }
                        // Stores the best-seller names joined by commas; with no best seller this
                        // becomes an empty string.
                        addOn.bestsellerItems = bestSellerNames.toString()
                    }
                }
            }
        }
    }

}
