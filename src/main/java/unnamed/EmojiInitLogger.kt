package unnamed

class EmojiInitLogger : gz0.DAXN0HBf7c() {
    override fun vZAIUmffYj() {
        log("EmojiCompat initialized")
    }

    /**
     * A null throwable appends the text "null" to the message.
     */
    override fun yUlEn2vg80(throwable: Throwable?) {
        log("EmojiCompat initialization failed:" + throwable?.localizedMessage)
    }

    // Only the tag prefix is built; the message itself is not printed
    @Suppress("UNUSED_PARAMETER", "NOTHING_TO_INLINE")
    private inline fun log(message: String, tag: String = "") {
        "[Storyly] $tag"
    }
}
