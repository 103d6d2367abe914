/*
 * Shows a grid of property category filters on the home screen. setupViews gets view models scoped
 * to this fragment and observes three LiveData streams, whose handlers receive this fragment.
 * setupCategoryList builds the grid from a list and a span count, or hides the section when the
 * list is empty. onResume registers with EventBus and reloads data from the database in an IO
 * coroutine, a sticky HomeFilterEvent triggers the same reload, and onPause unregisters.
 * HomeFilterBindingInflater builds the binding by hand.
 */
package com.belmelio.app.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelio.app.R
import com.belmelio.app.bl.framework.vm.TimeStampVm
import com.belmelio.app.bl.framework.vm.home.HomeFilterWidgetVm
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FragPropertyCategoryFilterBinding
import unnamed.HomeFilterEvent
import unnamed.HomeFilterListCallback
import unnamed.LoadingHandler
import unnamed.PropertyCategoryClickHandler
import unnamed.FilterAdapter
import kotlinx.coroutines.Dispatchers
import com.belmelio.app.bl.data.cache.model.filter.PropertyCategoryFilterEntity
import kotlin.Function3
import unnamed.updateDataFromDb
import unnamed.setVisible

import androidx.viewbinding.ViewBindings
@AndroidEntryPoint
class HomeFilterWidgetFragment : Hilt_HomeFilterWidgetFragment<FragPropertyCategoryFilterBinding>() {
    lateinit var homeFilterWidgetVm: HomeFilterWidgetVm
    lateinit var timeStampVm: TimeStampVm

    fun setupCategoryList(
        spanCount: Int,
        viewObjectList: ArrayList<PropertyCategoryFilterEntity>?,
    ) {
        // A null or empty list hides the header layout and the grid, and leaves any earlier
        // adapter and layout manager in place.
        if (viewObjectList.isNullOrEmpty()){
            setContentVisible(false)
            return
        }
        // With default span sizes, spanCount 2 and five entries give three rows, and the last row
        // holds one item.
        val layoutManager = GridLayoutManager(context, spanCount)
        binding?.propertyCategoryRv?.layoutManager = layoutManager
        // The adapter gets the same spanCount and the view model along with the list.
        val adapter = FilterAdapter(
                viewObjectList,
                homeFilterWidgetVm,
                spanCount)
        binding?.propertyCategoryRv?.adapter = adapter
        setContentVisible(true)
    }

    /**
     * One flag sets the visibility of both the header layout and the grid, so they always show or
     * hide together.
     */
    fun setContentVisible(visibility : Boolean){
        binding?.categoryFilterLayout?.setVisible(visibility)
        binding?.propertyCategoryRv?.setVisible(visibility)
    }

    override fun inflateBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, FragPropertyCategoryFilterBinding> {
        return HomeFilterBindingInflater
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }

    internal object HomeFilterBindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, FragPropertyCategoryFilterBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            viewGroup: ViewGroup?,
            bindToParent: Boolean,
        ): FragPropertyCategoryFilterBinding {
            val view = inflater.inflate(
                R.layout.frag_property_category_filter,
                viewGroup,
                false
            )

            if (bindToParent) {
                viewGroup!!.addView(view)
            }

            // The layout root must be a ConstraintLayout, or this cast throws. The root then
            // supplies both of the first two binding arguments.
            val rootView = view as ConstraintLayout

            val propertyCategoryRv = ViewBindings.findChildViewById(view, R.id.propertyCategoryRv) as RecyclerView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.propertyCategoryRv
                    )}"
                )

            return FragPropertyCategoryFilterBinding(
                rootView,
                rootView,
                propertyCategoryRv
            )
        }
    }

    override fun setupViews() {
        // The isInitialized guards keep any instance already assigned instead of replacing it with
        // a new provider lookup.
        if (!::timeStampVm.isInitialized) {
            timeStampVm =
                ViewModelProvider(this@HomeFilterWidgetFragment)[TimeStampVm::class.java]
        }
        if(!::homeFilterWidgetVm.isInitialized){
            homeFilterWidgetVm =
                ViewModelProvider(this@HomeFilterWidgetFragment)[HomeFilterWidgetVm::class.java]
        }
        // Each observer is bound to the fragment's own lifecycle owner and wraps a handler object
        // that receives this fragment.
        homeFilterWidgetVm.categoryFilterView.observe(
            this,
            Observer(PropertyCategoryClickHandler(this@HomeFilterWidgetFragment))
        )
        homeFilterWidgetVm.categoryFilterList.observe(
            this,
            Observer(HomeFilterListCallback(this@HomeFilterWidgetFragment))
        )
        homeFilterWidgetVm.loadingView.observe(
            this,
            Observer(LoadingHandler(this@HomeFilterWidgetFragment))
        )
    }

    /**
     * Because the subscription is sticky, an event posted before registration is delivered when
     * register is called, and delivery happens on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(manager: HomeFilterEvent) {
        // Remove all sticky events once this event is received
        EventBus.getDefault().removeAllStickyEvents()

        // Check if the fragment is in a valid state
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null && binding != null) {
            // Reading homeFilterWidgetVm here requires setupViews to have run first, otherwise the
            // lateinit access throws.
            homeFilterWidgetVm.apply {
                // The new scope is not tied to the fragment lifecycle, so updateDataFromDb is not
                // cancelled on pause or destroy.
                CoroutineScope(Dispatchers.IO).launch {
                    updateDataFromDb()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This pairs with register in onResume, so events arrive only while the fragment is
        // resumed. Registering twice without unregistering would make EventBus throw.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registering first can deliver a pending sticky event right away, so updateDataFromDb may run
        // twice on one resume.
        EventBus.getDefault().register(this)

        // Check if the fragment is in a valid state
        if (activity != null && isAdded && !isDetached && !isRemoving && activity != null && binding != null) {
            // The state check matches the one in onEvent, and it also requires homeFilterWidgetVm
            // to be initialized before the reload is launched.
            homeFilterWidgetVm.apply {
                CoroutineScope(Dispatchers.IO).launch {
                    updateDataFromDb()
                }
            }
        }
    }

}
