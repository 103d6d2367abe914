/*
 * Shows one guest review, data-bound from the Serializable "guest_review" argument, and fills an
 * initials badge from the guest's name.
 */
package com.belmelio.app.longstay.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.belmelio.app.R
import com.belmelio.app.longstay.model.GuestReviewsModel
import unnamed.LsGuestReviewBinding

class LSGuestReviewFragment : Fragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val binding : LsGuestReviewBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_lsguest_review, container, false)

        val bundle = arguments
        if (bundle != null) {
            // A missing key gives null, which leaves the binding empty and skips the initials.
            val guestReviewsModel : GuestReviewsModel? = bundle.getSerializable("guest_review") as GuestReviewsModel?

            binding.guestReview = guestReviewsModel

            var initials: List<String>? = null
            if (guestReviewsModel != null) {
                val guestName = guestReviewsModel.guest_name
                if (guestName != null) {
                    // Splits on single spaces; "Ana Maria Lopez" gives "A M" (the first two words
                    // only), and "Ana" gives "A".
                    initials = guestName.split(" ")
                }
            }
            if (initials != null) {
                val guestName = binding.initialsText
                // split never returns an empty list, so this branch means the name has exactly one
                // word.
                if (initials.isNotEmpty() && initials.size == 1) {
                    guestName.text = initials[0].take(1)
                } else if (initials.size > 1) {
                    guestName.text = initials[0].take(1) + " " + initials[1].take(1)
                }
            }
        }
        return binding.root
    }

}
