package unnamed

/** A tap on a photo of ImageListAdapter (the detail's carousel): the whole list is handed on. */
interface ImageClickListener {
    fun openImage(images: List<String>)
}
