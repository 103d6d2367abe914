/*
 * Finishes a comment send once its animation ends. It drops the owner's animator, re-enables the
 * send button and marks the comment hidden, then reports a CommentSent reaction carrying the
 * comment text to owner.onUserReaction with a CommentSendCallback.
 */
package unnamed

import android.animation.Animator
import com.fentavio.storyly.StoryComponent

class CommentSendAnimatorListener(val owner: StorylyItemHandler) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        owner.commentAnimator?.removeAllListeners()
        owner.commentAnimator = null

        owner.getSendButton().isEnabled = true
        owner.isCommentVisible = false

        // Trim runs before newlines become spaces, so "  hi", a newline, then "there " yields "hi
        // there".
        val commentText = owner.getCommentInput().text.toString().trim().replace("\n", " ", false)
        val onUserReaction = owner.onUserReaction
        val eventType = AnalyticsEvent.CommentSent
        val layerItem = owner.storylyLayerItem
        val responseItem = owner.storylyLayerItem
        val storyComponent: StoryComponent =
            responseItem.dataSource.createStoryComponent(responseItem, commentText)
        val params = EventParams.Builder()
        // The same text also goes in as the activity parameter.
        PermissionUtils.putParam(params, "activity", commentText)
        onUserReaction.invoke(
            eventType,
            layerItem,
            storyComponent,
            params.build(),
            CommentSendCallback(owner)
        )
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
