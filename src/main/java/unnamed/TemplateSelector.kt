package unnamed

import com.belmelio.app.model.gc.purchase.TemplatesData

/** Told which gift card design was tapped in a GcTemplateAdapter (the designs list, the change-card sheet). */
interface TemplateSelector {
    fun onTemplateSelected(data: TemplatesData)
}
