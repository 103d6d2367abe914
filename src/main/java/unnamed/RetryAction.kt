package unnamed

/**
 * NumberConfirmationDialog's answer to the "oops" label when no reCAPTCHA token came: the label shows
 * in an alert whose OK asks for a token again (generateRCEToken); cancel leaves it.
 */
class RetryAction(private val dialog: NumberConfirmationDialog) : TranslationCallback, UiUtils.ConfirmCallback {
    override fun onTranslated(label: String?) {
        UiUtils.showAlertDialog(dialog.context, "", label, false, this, true)
    }

    override fun onTranslationsLoaded(labels: HashMap<String, String>?) {
    }

    override fun onConfirm() {
        dialog.generateRCEToken()
    }
}
