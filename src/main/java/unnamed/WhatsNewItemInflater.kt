package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.belmelio.app.R

/**
 * (written: the what's-new item had no layout or inflater) one brand tile of the home What's New
 * grid (BrandTypesAdapter): res/layout/item_whats_new_brand.xml bound as ConstraintLayoutBinding
 * (root, the brand icon, the tappable tile).
 */
fun inflateWhatsNewItem(parent: ViewGroup): ConstraintLayoutBinding {
    val root = LayoutInflater.from(parent.context)
        .inflate(R.layout.item_whats_new_brand, parent, false) as ConstraintLayout
    return ConstraintLayoutBinding(root, root.findViewById(R.id.img_brand), root.findViewById(R.id.brand_item_layout))
}
