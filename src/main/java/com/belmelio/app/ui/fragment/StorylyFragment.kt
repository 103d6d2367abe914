/*
 * Configures the story bar held in the binding's secondaryView. setupViews first attaches an event
 * listener that receives this fragment. It then builds a StorylyInit from a key and a
 * StorylyConfig that carries story-group styling and bar styling, and passes that init to the view
 * as its last step. inflateBinding supplies the generated inflate function as the binding factory.
 */
package com.belmelio.app.ui.fragment

import androidx.core.content.ContextCompat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fentavio.storyly.StoryGroupSize
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.config.StorylyConfig
import com.fentavio.storyly.config.styling.bar.StorylyBarStyling
import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling
import com.belmelio.app.R
import com.belmelio.app.databinding.LayoutFragmentStorylyBinding
import com.belmelio.app.util.extension.AppSK
import unnamed.StorylyEventListener
import unnamed.UiUtils

import androidx.core.content.res.ResourcesCompat
class StorylyFragment : Hilt_StorylyFragment<LayoutFragmentStorylyBinding>() {
    /**
     * The returned function reference has the (inflater, parent, attachToParent) shape of the
     * generated binding's inflate method.
     */
    override fun inflateBinding(): (LayoutInflater, ViewGroup?, Boolean) -> LayoutFragmentStorylyBinding =
        LayoutFragmentStorylyBinding::inflate
    var hasLoaded = false
    var showOnStart = true

    override fun setupViews() {
        binding?.secondaryView?.storylyListener =
            StorylyEventListener(
                this@StorylyFragment
            )

        // Every requireContext() call below throws IllegalStateException when the fragment has no
        // context. This check skips the whole setup in that case, and also when the binding or its
        // secondaryView is missing.
        if (context != null && binding?.secondaryView != null) {
            // The first argument is the key returned by AppSK.keys.decodeSy(). The second is a
            // config built by running styling setters on a StorylyConfig.Builder and then calling
            // build().
            val storylyInit = StorylyInit(AppSK.keys.decodeSy(), StorylyConfig.Builder().apply {
                // Unseen icons get a border from the two gradient colours. Seen icons pass the
                // same grey twice, and setOfNotNull collapses duplicates, so that set holds one
                // colour. Corner radius is 40dp and icons are 80dp square; each is converted to
                // pixels and truncated by toInt(). Title size is given in raw pixels, so it is
                // computed by hand from densityDpi: at 420 dpi, 10 × 420 / 160 = 26.25, which
                // truncates to 26 px.
                val storyGroupStyling = StorylyStoryGroupStyling.Builder()
                    .setSize(StoryGroupSize.Custom)
                    .setIconBorderColorNotSeen(
                        setOfNotNull(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.btnStartGrad
                            ),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.btnEndGrad
                            )
                        )
                    )
                    .setIconBorderColorSeen(
                        setOfNotNull(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.border_gray_200
                            ),
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.border_gray_200
                            )
                        )
                    )
                    .setIconCornerRadius(
                        UiUtils.dpToPx(
                            40f,
                            requireContext()
                        ).toInt()
                    )
                    .setIconHeight(
                        UiUtils.dpToPx(
                            80f,
                            requireContext()
                        ).toInt()
                    )
                    .setIconWidth(
                        UiUtils.dpToPx(
                            80f,
                            requireContext()
                        ).toInt()
                    )
                    .setTitleTextSize(
                        Pair(
                            TypedValue.COMPLEX_UNIT_PX,
                            // 10 density-independent units converted to pixels
                            requireContext().let { context ->
                                10f * (context.resources.displayMetrics.densityDpi / 160f)
                            }.toInt()
                        )
                    )
                    .setTitleNotSeenColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.manrope_black
                        )
                    )
                    .setTitleSeenColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.manrope_black
                        )
                    )
                // getFont returns null when the font cannot be loaded, and the typeface setter is
                // then skipped. This call must come before build() on the next line, or the
                // typeface would not reach the styling.
                ResourcesCompat.getFont(requireContext(), R.font.manrope_medium)
                    ?.let { storyGroupStyling.setTitleTypeface(it) }
                setStoryGroupStyling(storyGroupStyling.build())
                // Bar spacing is 20dp at the outer edges and 12dp between items, each truncated to
                // whole pixels.
                setBarStyling(
                    StorylyBarStyling.Builder()
                        .setHorizontalEdgePadding(
                            UiUtils.dpToPx(
                                20f,
                                requireContext()
                            ).toInt()
                        )
                        .setHorizontalPaddingBetweenItems(
                            UiUtils.dpToPx(
                                12f,
                                requireContext()
                            ).toInt()
                        )
                        .build()
                )
            }.build())

            // Handing the init to the view comes last, after the listener and the full config are
            // in place.
            binding?.secondaryView?.setStorylyInit(
                storylyInit
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
