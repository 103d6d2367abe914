/*
 * Shows a yes/no feedback row for a help question and sends the chosen answer through
 * ImageLoadingViewModel. onCreateView must run before any click, since it sets the binding, the
 * question id from the "questionid" argument and the view model that onClick relies on. Each
 * answer calls updateQuestionStatus with the id and "yes" or "no". The returned result is observed
 * with this fragment as lifecycle owner.
 */
package com.belmelio.app.ui.activity.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.belmelio.app.R
import com.belmelio.app.ui.fragment.BaseFragment
import unnamed.ImageLoadingViewModel
import unnamed.RelativeLayoutBinding
import unnamed.ResultObserver3
import androidx.lifecycle.ViewModelProvider

class HelpCommonFeedbackFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: RelativeLayoutBinding
    /**
     * Null when the fragment has no arguments bundle, and then both answers are ignored; a bundle
     * without the key gives DEFAULT_INDEX, which is 0.
     */
    var questionId: Int? = 0
    lateinit var viewModel: ImageLoadingViewModel

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    override fun onClick(view: View?) {
        // Only views with the ids txt_yes and txt_no act; any other id, or a null view, does
        // nothing.
        when (view?.id) {
            R.id.txt_yes -> {
                questionId?.let {
                    viewModel.updateQuestionStatus(
                        it,
                        "yes",
                    ).observe(
                        this@HelpCommonFeedbackFragment,
                        ResultObserver3(this@HelpCommonFeedbackFragment, 4)
                    )
                }
            }
            R.id.txt_no -> {
                questionId?.let { viewModel.updateQuestionStatus(it, "no").observe(this@HelpCommonFeedbackFragment, ResultObserver3(this@HelpCommonFeedbackFragment, 4)) }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.help_feedback_lyt, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = dbHelper
        questionId = arguments?.getInt("questionid",
            DEFAULT_INDEX
        )
        viewModel =
            ViewModelProvider(this@HelpCommonFeedbackFragment).get(
                ImageLoadingViewModel::class.java
            )
        // Both views route to this fragment's onClick, which picks the answer by view id.
        binding.statusText?.setOnClickListener(this)
        binding.dateText?.setOnClickListener(this)
        return binding.root
    }
}
