package unnamed

import android.view.View

/**
 * The Red Club membership card of the in-app popup (InAppPopupAdapter's RedClubViewHolder, kind 1:
 * its action button): hands the card's binding to the popup's listener, whose
 * onRedClubMembershipSelected takes exactly that. Was missing; written from the adapter's call and
 * InAppPopupListener.
 */
class RedClubClickListener(
    val kind: Int,
    val listener: InAppPopupAdapter.InAppPopupListener,
    val holder: InAppPopupAdapter.RedClubViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onRedClubMembershipSelected(holder.binding)
    }
}
