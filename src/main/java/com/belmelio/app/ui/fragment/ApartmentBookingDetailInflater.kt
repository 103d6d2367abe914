/*
 * Builds the view binding for the fragment_apartment_booking_detail layout. invoke inflates the
 * layout, optionally attaches it to the given parent, and hands the root to bind. bind looks up
 * each required child ID in a fixed order and fails on the first one that is missing. It then
 * passes the root and the found views to the ListingDetailBinding constructor. The object holds no
 * state, so one instance serves every call.
 */
package com.belmelio.app.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.ui.widget.HtmlTextView
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ListingDetailBinding
import kotlin.jvm.functions.Function3

import androidx.viewbinding.ViewBindings
/**
 * A single function object taking (inflater, parent, attach) and returning the binding, so it can
 * be passed wherever a three-argument inflate function is expected. The superclass arguments give
 * arity 3, ListingDetailBinding as owner, the name inflate, a JVM signature and flags 0, which
 * describe it as a callable reference; they do not change what invoke does.
 */
object ApartmentBookingDetailInflater : FunctionReferenceImpl(
        3,
        ListingDetailBinding::class.java,
        "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/belmelio/app/databinding/FragmentApartmentBookingDetailBinding;", 0
    ), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Always inflates with attachToRoot false but still passes the parent, so the inflater can
     * build layout params for the root from p2 without adding the root yet. When p3 is true the
     * root is then added to p2 by hand, and with p3 false the caller attaches the returned root
     * itself. The return type narrows the interface's Any? to ListingDetailBinding.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ListingDetailBinding {
        // This is the only layout this object inflates, and bind expects exactly the IDs that this
        // layout declares.
        val view = p1.inflate(R.layout.fragment_apartment_booking_detail, p2, false)
        // p2!! throws NullPointerException when asked to attach to a null parent, so a caller
        // passing true for p3 must also pass a parent.
        if (p3) {
            p2!!.addView(view)
        }

        // If the layout lacks a required ID, bind throws before anything is returned, so the
        // caller never gets a half-built binding; when p3 was true, the root has already been
        // added to p2 by then.
        return bind(view)
    }

    /**
     * Resolves every required ID under the root into a local, in the order written, then builds
     * the binding from the root and 51 of the found views. Each lookup uses findChildViewById,
     * which yields null when no view with that ID is found. A null throws NullPointerException
     * whose message carries the full package:type/entry name from getResourceName, for example one
     * ending in id/group_wifi. Because the checks run in order, only the first missing ID is
     * reported: with group_arrival and tv_wifi both absent, the message names group_arrival.
     */
    private fun bind(view: View): ListingDetailBinding {
        // Required views that are not kept in the binding are still checked for presence
        val id = R.id.barrier_call_chat
        // The as Barrier? cast lets null through to the elvis throw. A view with this ID but of
        // another class throws ClassCastException instead, so the class in the layout must match
        // as well. The result is discarded, so this line only enforces presence and type.
        ViewBindings.findChildViewById(view, id) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id)}"
                )

        val id1 = R.id.barrier_security
        // This second barrier is also checked and then discarded. Together with barrier_call_chat,
        // iv_wifi and view_check_in_instruct, it is one of the four IDs verified here that have no
        // field in the binding.
        ViewBindings.findChildViewById(view, id1) as Barrier?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id1)}"
                )

        val id2 = R.id.group_apartment_facilities
        // Group is the ConstraintLayout helper that applies its own visibility to every view it
        // references. The nine group_* fields therefore let one setVisibility call show or hide
        // everything a group lists.
        val group_apartment_facilities = ViewBindings.findChildViewById(view, id2) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id2)}"
                )

        val id3 = R.id.group_apartment_steps
        val group_apartment_steps = ViewBindings.findChildViewById(view, id3) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id3)}"
                )

        val id4 = R.id.group_arrival
        val group_arrival = ViewBindings.findChildViewById(view, id4) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id4)}"
                )

        val id5 = R.id.group_check_in
        val group_check_in = ViewBindings.findChildViewById(view, id5) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id5)}"
                )

        val id6 = R.id.group_check_in_instruct
        val group_check_in_instruct = ViewBindings.findChildViewById(view, id6) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id6)}"
                )

        val id7 = R.id.group_check_out
        val group_check_out = ViewBindings.findChildViewById(view, id7) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id7)}"
                )

        val id8 = R.id.group_deposit
        val group_deposit = ViewBindings.findChildViewById(view, id8) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id8)}"
                )

        val id9 = R.id.group_policies
        val group_policies = ViewBindings.findChildViewById(view, id9) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id9)}"
                )

        val id10 = R.id.group_wifi
        val group_wifi = ViewBindings.findChildViewById(view, id10) as Group?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id10)}"
                )

        val id11 = R.id.iv_location
        // iv_location is stored in the binding, while the similar iv_wifi lookup just below is
        // only checked.
        val iv_location = ViewBindings.findChildViewById(view, id11) as AppCompatImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id11)}"
                )

        val id12 = R.id.iv_wifi
        // Because iv_wifi is verified but not stored, it cannot be reached through the binding's
        // fields.
        ViewBindings.findChildViewById(view, id12) as AppCompatImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id12)}"
                )

        val id13 = R.id.ll_call
        val ll_call = ViewBindings.findChildViewById(view, id13) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id13)}"
                )

        val id14 = R.id.ll_chat
        val ll_chat = ViewBindings.findChildViewById(view, id14) as LinearLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id14)}"
                )

        val id15 = R.id.rv_apartment_facility
        // bind only finds views; it sets no adapter, listener or text on these RecyclerViews or on
        // any other view.
        val rv_apartment_facility = ViewBindings.findChildViewById(view, id15) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id15)}"
                )

        val id16 = R.id.rv_meeting_point
        val rv_meeting_point = ViewBindings.findChildViewById(view, id16) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id16)}"
                )

        val id17 = R.id.tv_apartment_facility
        val tv_apartment_facility = ViewBindings.findChildViewById(view, id17) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id17)}"
                )

        val id18 = R.id.tv_arrival
        val tv_arrival = ViewBindings.findChildViewById(view, id18) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id18)}"
                )

        val id19 = R.id.tv_arrival_desc
        val tv_arrival_desc = ViewBindings.findChildViewById(view, id19) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id19)}"
                )

        val id20 = R.id.tv_call
        val tv_call = ViewBindings.findChildViewById(view, id20) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id20)}"
                )

        val id21 = R.id.tv_chat
        val tv_chat = ViewBindings.findChildViewById(view, id21) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id21)}"
                )

        val id22 = R.id.tv_check_in
        val tv_check_in = ViewBindings.findChildViewById(view, id22) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id22)}"
                )

        val id23 = R.id.tv_check_in_desc
        val tv_check_in_desc = ViewBindings.findChildViewById(view, id23) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id23)}"
                )

        val id24 = R.id.tv_check_in_instruct
        // tv_check_in_instruct is typed HtmlTextView, not TextView. The layout must declare that
        // class, or a subclass of it, for this ID; a plain TextView here would throw
        // ClassCastException.
        val tv_check_in_instruct = ViewBindings.findChildViewById(view, id24) as HtmlTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id24)}"
                )

        val id25 = R.id.tv_check_out
        val tv_check_out = ViewBindings.findChildViewById(view, id25) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id25)}"
                )

        val id26 = R.id.tv_check_out_desc
        val tv_check_out_desc = ViewBindings.findChildViewById(view, id26) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id26)}"
                )

        val id27 = R.id.tv_do_checkin
        val tv_do_checkin = ViewBindings.findChildViewById(view, id27) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id27)}"
                )

        val id28 = R.id.tv_important
        val tv_important = ViewBindings.findChildViewById(view, id28) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id28)}"
                )

        val id29 = R.id.tv_location
        val tv_location = ViewBindings.findChildViewById(view, id29) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id29)}"
                )

        val id30 = R.id.tv_meet_boy
        val tv_meet_boy = ViewBindings.findChildViewById(view, id30) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id30)}"
                )

        val id31 = R.id.tv_meet_desc
        val tv_meet_desc = ViewBindings.findChildViewById(view, id31) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id31)}"
                )

        val id32 = R.id.tv_online_check_in
        val tv_online_check_in = ViewBindings.findChildViewById(view, id32) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id32)}"
                )

        val id33 = R.id.tv_password
        val tv_password = ViewBindings.findChildViewById(view, id33) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id33)}"
                )

        val id34 = R.id.tv_policies
        // tv_policies is the second HtmlTextView lookup, whereas tv_property_policies just below
        // is a plain TextView despite the similar name.
        val tv_policies = ViewBindings.findChildViewById(view, id34) as HtmlTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id34)}"
                )

        val id35 = R.id.tv_property_policies
        val tv_property_policies = ViewBindings.findChildViewById(view, id35) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id35)}"
                )

        val id36 = R.id.tv_sec_deposit_status
        val tv_sec_deposit_status = ViewBindings.findChildViewById(view, id36) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id36)}"
                )

        val id37 = R.id.tv_security
        val tv_security = ViewBindings.findChildViewById(view, id37) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id37)}"
                )

        val id38 = R.id.tv_security_desc
        val tv_security_desc = ViewBindings.findChildViewById(view, id38) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id38)}"
                )

        val id39 = R.id.tv_set_arrival_time
        val tv_set_arrival_time = ViewBindings.findChildViewById(view, id39) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id39)}"
                )

        val id40 = R.id.tv_set_check_out_time
        val tv_set_check_out_time = ViewBindings.findChildViewById(view, id40) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id40)}"
                )

        val id41 = R.id.tv_set_security
        val tv_set_security = ViewBindings.findChildViewById(view, id41) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id41)}"
                )

        val id42 = R.id.tv_step_arrival
        val tv_step_arrival = ViewBindings.findChildViewById(view, id42) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id42)}"
                )

        val id43 = R.id.tv_step_check_in
        val tv_step_check_in = ViewBindings.findChildViewById(view, id43) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id43)}"
                )

        val id44 = R.id.tv_step_check_out
        val tv_step_check_out = ViewBindings.findChildViewById(view, id44) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id44)}"
                )

        val id45 = R.id.tv_step_security
        val tv_step_security = ViewBindings.findChildViewById(view, id45) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id45)}"
                )

        val id46 = R.id.tv_username
        val tv_username = ViewBindings.findChildViewById(view, id46) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id46)}"
                )

        val id47 = R.id.tv_wifi
        val tv_wifi = ViewBindings.findChildViewById(view, id47) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id47)}"
                )

        val id48 = R.id.tv_wifi_info
        val tv_wifi_info = ViewBindings.findChildViewById(view, id48) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id48)}"
                )

        val id49 = R.id.view_check_in
        // Casting to View? accepts any widget, so for the view_* IDs only presence is enforced,
        // not the widget's class.
        val view_check_in = ViewBindings.findChildViewById(view, id49) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id49)}"
                )

        val id50 = R.id.view_check_in_instruct
        // view_check_in_instruct is checked and then dropped, in the same way as the two barriers
        // and iv_wifi.
        ViewBindings.findChildViewById(view, id50) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id50)}"
                )

        val id51 = R.id.view_check_out
        val view_check_out = ViewBindings.findChildViewById(view, id51) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id51)}"
                )

        val id52 = R.id.view_rose
        val view_rose = ViewBindings.findChildViewById(view, id52) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id52)}"
                )

        val id53 = R.id.view_security
        val view_security = ViewBindings.findChildViewById(view, id53) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id53)}"
                )

        val id54 = R.id.view_set_time
        // This is the last required lookup; reaching the next line means every ID was found with a
        // compatible class.
        val view_set_time = ViewBindings.findChildViewById(view, id54) as View?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(id54)}"
                )


        // The arguments are positional and must follow the constructor's parameter order: the root
        // first, then the 51 stored views in the same alphabetical order as the lookups. Swapping
        // two lookups of the same class, such as tv_arrival and tv_call, would still compile but
        // would bind the wrong views. The root cast throws ClassCastException if the layout's top
        // element is not a ConstraintLayout, and that happens only after every ID check has
        // passed.
        return ListingDetailBinding (
            view as ConstraintLayout,
            group_apartment_facilities,
            group_apartment_steps,
            group_arrival,
            group_check_in,
            group_check_in_instruct,
            group_check_out,
            group_deposit,
            group_policies,
            group_wifi,
            iv_location,
            ll_call,
            ll_chat,
            rv_apartment_facility,
            rv_meeting_point,
            tv_apartment_facility,
            tv_arrival,
            tv_arrival_desc,
            tv_call,
            tv_chat,
            tv_check_in,
            tv_check_in_desc,
            tv_check_in_instruct,
            tv_check_out,
            tv_check_out_desc,
            tv_do_checkin,
            tv_important,
            tv_location,
            tv_meet_boy,
            tv_meet_desc,
            tv_online_check_in,
            tv_password,
            tv_policies,
            tv_property_policies,
            tv_sec_deposit_status,
            tv_security,
            tv_security_desc,
            tv_set_arrival_time,
            tv_set_check_out_time,
            tv_set_security,
            tv_step_arrival,
            tv_step_check_in,
            tv_step_check_out,
            tv_step_security,
            tv_username,
            tv_wifi,
            tv_wifi_info,
            view_check_in,
            view_check_out,
            view_rose,
            view_security,
            view_set_time
        )
    }
}
