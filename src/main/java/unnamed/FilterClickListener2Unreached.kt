package unnamed

// Types 0 and 1 of FilterClickListener2: an option list's row (OptionListAdapter, its
// onOptionClicked) and a room type row (RoomTypeAdapter's listener.onItemSelected: its
// RoomTypeActionListener has no such member). OptionListAdapter exists nowhere, and nothing builds
// FilterClickListener2 with type 0 or 1 (the long-stay filter's gender rows build type 2). Kept
// verbatim for the filter; not compiled.

import android.view.View

class FilterClickListener2Unreached(val position: Int, val type: Int, val target: Any) : View.OnClickListener{
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val vm = target as OptionListAdapter
                OptionListAdapter.onOptionClicked(position, vm)
            }
            1 -> {
                val adapter = target as RoomTypeAdapter
                adapter.listener.onItemSelected(position)
            }
        }
    }
}
