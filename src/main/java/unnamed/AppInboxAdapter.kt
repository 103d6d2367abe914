/*
 * Binds the inbox messages held in items to rows of the notification_item layout.
 * onCreateViewHolder inflates each row, and onBindViewHolder then does the rest. It parses the
 * message's JSON data with Gson into AppInboxData, then colours the row by read state and hands
 * the delivery time to the holder's updateTimeline. Next it fills the title, link text and banner
 * or icon from the first content entry, and finally attaches a ClickActionHandler. The listener
 * reaches that handler through the holder's notificationModel, so it is set on the holder before
 * the click handler is built.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.google.gson.Gson
import com.belmelio.app.R
import com.belmelio.app.model.appinboxmodel.AppInboxData
import com.belmelio.app.model.appinboxmodel.Content
import com.belmelio.app.ui.activity.appinboxct.AppInbox
import java.util.Date

import androidx.core.content.ContextCompat
public class AppInboxAdapter(activity: AppInbox, appInboxItemListner: InboxItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public, mutable list read by getItemCount and onBindViewHolder; changes only appear after
     * the adapter is notified, as with any RecyclerView adapter.
     */
    val items = ArrayList<CTInboxMessage>()
    /**
     * Stored once and copied onto every bound holder.
     */
    private val listener = appInboxItemListner



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_item, parent, false)

        return AppInboxViewHolder(view)

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates AppInboxViewHolder.
        val im = holder as AppInboxViewHolder
        val message = items.get(position)
        val TAG = im.TAG
        message?.let {
            try {
                // Messages without data leave the binding here, so the row keeps whatever text,
                // colours and listener it had before.
                if(it.data == null)
                {
                    return@let
                }

                im.notificationModel = listener

                // A null id leaves the view's earlier text in place.
                if (it.messageId != null) {
                    val messageIdView = im.messageIdView
                    messageIdView.setText(message.messageId)

                }

                val containerLayout = im.containerLayout

                if (it.data != null) {
                    // Failures while parsing the payload skip the click listener
                    val obj = Gson().fromJson(message.data.toString(), AppInboxData::class.java)
                    // The Gson parse above needs data's toString to be JSON matching AppInboxData;
                    // only the first entry of this list is shown below.
                    val content: List<Content> = obj.msg.content

                    // Read messages get the gray background and unread ones the light pink one;
                    // both branches set a colour because rows are recycled.
                    if(obj.isRead)
                    {
                        containerLayout.setBackgroundColor(
                            ContextCompat.getColor(containerLayout.context, R.color.color_gray9)
                        )
                    }
                    else
                    {
                        containerLayout.setBackgroundColor(
                            ContextCompat.getColor(containerLayout.context, R.color.light_pink))
                    }

                    // The date is in seconds and Date takes milliseconds, so 1,000 s becomes
                    // 1,000,000 ms.
                    var unixTime = obj.date.toLong()
                    unixTime *= 1000
                    val delTime = Date(unixTime)
                    // This has its own try, so a failing timeline update still lets the title,
                    // link and media binding run.
                    try {
                        im.updateTimeline(
                            delTime,
                            Date(),
                            im.timelineView
                        )
                    }
                    catch (ex: java.lang.Exception)
                    {
                        Logger3.debug(TAG, "getDeliveryTime: Exceptiion => $ex")
                    }

                    // Failures while filling the views are logged and the click listener is still set
                    if(content.size >= 1)
                    {
                        try {
                            val cont = content.get(0)


                            // A non-empty title is shown with a newline appended, and the same
                            // text is logged.
                            if(!cont.title.text.isNullOrEmpty())
                            {
                                val titleView = im.titleView
                                Logger3.debug(TAG, cont.title.text + "\n")
                                titleView.setText(cont.title.text + "\n")

                            }
                            else
                            {
                                val titleView = im.titleView
                                titleView.setText("empty_string")
                            }

                            // The hasUrl flag set here is read again below to choose between
                            // banner and icon. When media is null, the safe call skips the
                            // assignment and that later check sees null, so the icon is shown.
                            if(cont.media != null && cont.media.url != null)
                            {
                                cont.media.hasUrl = true
                            }
                            else
                            {
                                cont.media?.hasUrl = false
                            }


                            // Links take precedence over the action URL, and when neither is
                            // present the link text is cleared.
                            if(cont.action.hasLinks)
                            {
                                val deepLinkView = im.deepLinkView

                                // Only the first link is used; a type other than "kv" or "url"
                                // leaves the link view's previous text unchanged.
                                val linkobj = cont.action.links.get(0)

                                if(linkobj.type.equals("kv"))
                                {
                                    if(!linkobj.kv.deep_link_key.isNullOrEmpty())
                                    {
                                        deepLinkView.setText(cont.action.links.get(0).kv.deep_link_key)
                                    }
                                    else
                                    {
                                        deepLinkView.setText("")
                                    }

                                }
                                else if(linkobj.type.equals("url"))
                                {
                                    deepLinkView.setText(linkobj.url.android.text)
                                }

                            }
                            else if(cont.action.hasUrl)
                            {
                                val deepLinkView = im.deepLinkView
                                // An empty Android URL clears the view rather than keeping a
                                // recycled row's text.
                                if(cont.action.url.android.text.length > 0) {
                                    deepLinkView.setText(cont.action.url.android.text)
                                }
                                else
                                {
                                    deepLinkView.setText("")
                                }

                            }
                            else
                            {
                                val deepLinkView = im.deepLinkView
                                deepLinkView.setText("")
                            }



                            // Exactly one of icon and banner is visible, and the banner image is
                            // loaded only when a media URL exists.
                            if(cont.media?.hasUrl == true)
                            {

                                val iconView = im.iconView
                                iconView.visibility = View.GONE


                                val bannerView = im.bannerView
                                bannerView.visibility = View.VISIBLE

                                GlideImageLoader.loadPromoBanner(bannerView.context, cont.media.url, bannerView)


                            }
                            else
                            {

                                val iconView = im.iconView
                                iconView.visibility = View.VISIBLE


                                val bannerView = im.bannerView
                                bannerView.visibility = View.GONE

                            }

                        }
                        catch (ex:Exception)
                        {
                            Logger3.debug(TAG, "setData: Exception => $ex")
                        }
                    }

                }

                // Reached after a successful parse even when content is empty or filling the views
                // failed.
                try {
                    containerLayout.setOnClickListener(ClickActionHandler(im,18))
                } catch (e: Exception) {
                    Logger3.debug(TAG, "Exception => $e")
                }
            } catch (e: Exception) {
                Logger3.debug(TAG, "Exception => $e")
            }
        }
    }

    /**
     * Follows items directly, so the count is only correct after the adapter is notified of
     * changes.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
