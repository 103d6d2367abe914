/*
 * A Gson-mapped, Java-serializable model of one booking add-on, with flags, price, counts, tip
 * lists, menu and vendor data. Its natural order and the nested comparators give callers several
 * ways to sort add-on lists. The secondary constructor builds a minimal instance from only a name
 * and a price.
 */
package com.belmelio.app.addons.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddOn(
    var foodQuantity: Int,
    var is_checkbox_converted: Boolean,
    var isChecked: Boolean,
    var totalLocalAmount: Double,
    val addon_text1: String?,
    val addon_text2: String?,
    val insurance_company_logo: String?,
    var isSelectedFromRemainingAddons: Boolean,
    var available_quantity: Int,
    val category: String?,
    val currency: String?,
    val currency_name: String? = "",
    val cut_off_day: Int,
    val cut_off_time: String?,
    var default_count: Int = 1,
    var description: String?,
    var image_url: String?,
    val include_in_nudge: Boolean,
    val is_night_multiply: Boolean,
    val is_pah_available: Boolean,
    val is_pax_multiply: Boolean,
    val is_refundable: Boolean,
    val is_room_multiply: Boolean,
    val is_user_selected_count: Boolean,
    val max_count: Int,
    val name: String?,
    val powered_by_logo: String?,
    var pre_selected: Boolean,
    var price: Double,
    var site_add_on_id: Int,
    val terms_and_condition: String?,
    val is_breakfast_type: Boolean,
    var is_rejected_from_pah: Boolean,
    var isCBUncheck: Boolean,
    var default_count_tmp: Int,
    val info: String?,
    val breakfast_menu: String?,
    val sub_category: Int,
    var tipAddonsIds: ArrayList<Any>?,
    var tipAddonsAmounts: ArrayList<Any>?,
    var customTips: ArrayList<Any>?,
    val is_invisible: Boolean,
    val catalogue_enable: Boolean,
    var catalogue_code: Int,
    var menu_list: ArrayList<Menu>?,
    val vendor: Vendor?,
    var isEditButton: Boolean,
    var localGuestCount: Int,
    var delivery_time: String?,
    var menuSingleUnit: Double,
    var menuDisplayAmount: Double,
    var recommended_addon_count: Int,
    var recommended_addon_percentage: Double,
    var is_recommended: Boolean,
    var isFavoruit: Boolean,
    var isECLCTile: Boolean,
    var optOutPreSelection: String?,
    var bestsellerImage: String?,
    var bestsellerItems: String?,
    var isFromPopup: Boolean,
    var isFromSingleAddonWidget: Boolean,
    var custom: Boolean,
    var customAmount: String?,
    var max_tip_amount: Double,
    @SerializedName("is_platform_fee")
    val isPlatformFee: Boolean,
    @SerializedName("is_free")
    val isFree: Boolean,
    @SerializedName("show_free_addon")
    val showFreeAddOn: Boolean,
    @SerializedName("emoji_unicode")
    val emoji: String?,
    var emojis: ArrayList<String> = arrayListOf(),
    var imageUrls: ArrayList<String> = arrayListOf()
) : Comparable<AddOn>, Serializable {
    // The natural order is by ascending price, the same order PriceComprator gives, so sorted()
    // and sortedWith(PriceComprator()) agree.
    override fun compareTo(other: AddOn): Int {
        return price.compareTo(other.price)
    }

    class PriceComprator : Comparator<AddOn> {
        override fun compare(o1: AddOn, o2: AddOn): Int {
            return o1.price.compareTo(o2.price)
        }
    }

    // Orders by name with String.compareTo, which is case-sensitive. Both names are expected to be
    // non-null.
    class NameComprator : Comparator<AddOn> {
        override fun compare(o1: AddOn, o2: AddOn): Int {
            val name1 = o1?.name
            val name2 = o2?.name
            return name1?.compareTo(name2!!)!!
        }
    }

    // Boolean ordering puts false before true, so an ascending sort places recommended add-ons
    // last.
    class IsRecommendation : Comparator<AddOn> {
        override fun compare(o1: AddOn, o2: AddOn): Int {
            return o1.is_recommended.compareTo(o2.is_recommended)
        }
    }

    // Add-ons whose category is exactly "tip" sort after all others, and two tips compare equal.
    // Other add-ons sort by recommended_addon_count, highest first.
    class RecommendationLastPurchase : Comparator<AddOn> {
        override fun compare(o1: AddOn, o2: AddOn): Int {
            val category = o1.category
            val isTip1 = category == "tip"
            val isTip2 = o2.category == "tip"
            return if (!isTip1 && !isTip2) {
                // The operands are swapped to get descending order. For counts 5 (o1) and 2 (o2),
                // 2.compareTo(5) is negative, so the add-on with count 5 comes first.
                o2.recommended_addon_count.compareTo(o1.recommended_addon_count)
            } else {
                // If only o1 is a tip, true.compareTo(false) is positive, which moves the tip
                // after the other add-on.
                isTip1.compareTo(isTip2)
            }
        }
    }

    // Every other field gets zero, false, an empty string, null or an empty list. default_count is
    // passed as 0 here, not its declared default of 1.
    constructor(name: String, price: Double) :
            this(0, false, false, 0.0, "", "", "", false, 0, "", "",
                "", 0, "", 0, "", "", false, false,
                false, false, false, false, false, 0, name, "",
                false, price, 0, "", false, false, false, 0,
                "", "", 0, null, null, null, false,
                false, 0, null, null, false, 0, null,
                0.0, 0.0, 0, 0.0, false, false, false, null,
                null, null, false, false, false,
                null, 0.0,
                false,
                false,
                false,
                "",
                arrayListOf(), arrayListOf()
            )

    // Vendor is also Serializable because AddOn holds it as a field and is itself serialized as a
    // whole.
    data class Vendor(
        val logo: String?,
        val name: String?,
        val vendor: String?,
        val description: String?,
        val phone_number: String?,
    ) : Serializable
}
