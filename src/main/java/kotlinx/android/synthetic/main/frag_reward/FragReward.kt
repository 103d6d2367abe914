/*
 * Finds the views of the reward scratch-card fragment inside the fragment's own view. Each getter
 * first asserts view!!, which throws NullPointerException when read before onCreateView has
 * produced a view or after onDestroyView. Then findViewById and a second !! throw if the id is
 * absent. The cast throws ClassCastException on an unrelated view class, and nothing is cached
 * between reads.
 */
package kotlinx.android.synthetic.main.frag_reward

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.belmelio.app.R

/*
 * The view properties of frag_reward.xml that the Kotlin Android Extensions plugin generated (it
 * doesn't run here): each is a findViewById of the id of that name.
 */

val Fragment.closeBtnImgVw: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.closeBtnImgVw)!!
val Fragment.scratchTitleTv: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.scratchTitleTv)!!
val Fragment.scratchSubtitleTv: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.scratchSubtitleTv)!!
/**
 * The id must hold the scratchcardlayout library's ScratchCardLayout or a subclass.
 */
val Fragment.scratchCardLayout: dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout get() = view!!.findViewById<dev.skymansandy.scratchcardlayout.ui.ScratchCardLayout>(R.id.scratchCardLayout)!!
val Fragment.rewardTypeIv: android.widget.ImageView get() = view!!.findViewById<android.widget.ImageView>(R.id.rewardTypeIv)!!
val Fragment.rewardTypeTv: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.rewardTypeTv)!!
val Fragment.rewardTypeDescTv: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.rewardTypeDescTv)!!
val Fragment.rewardTypeSummary: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.rewardTypeSummary)!!
/**
 * The property and the id share the spelling rewradExpDateTv, so a rename has to change the layout
 * id, this line and the callers together.
 */
val Fragment.rewradExpDateTv: android.widget.TextView get() = view!!.findViewById<android.widget.TextView>(R.id.rewradExpDateTv)!!
val Fragment.myRewardBtn: android.widget.Button get() = view!!.findViewById<android.widget.Button>(R.id.myRewardBtn)!!
