/*
 * Holds the icon, label and root layout views of one payment option row, looked up once when the
 * holder is created so binding code can reuse them.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R

class PaymentOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val iconView: ImageView = itemView.findViewById(R.id.icon)
    val labelView: TextView = itemView.findViewById(com.belmelio.app.R.id.txt_label)
    val rootLayout: LinearLayout = itemView.findViewById(com.belmelio.app.R.id.ll_root)
}
