package com.belmelio.app.ui.hd.framework.presentation.hoteldetail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belmelio.app.databinding.FragmentFacilitiesBinding

// Inflates the facilities layout into its view binding.
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFacilitiesBinding by FragmentFacilitiesBinding::inflate
