package unnamed

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaClient
import kotlinx.coroutines.launch

/**
 * A dialog that asks for a reCAPTCHA client when it is made, as BaseRCEDialogFragment does for a
 * dialog fragment: the stored key is decrypted and the client, once had, is kept in recaptchaClient
 * (null until then, or when no key or client can be had). Its texts are set from the labels when it
 * is created.
 */
abstract class RecaptchaDialog(context: Context?) : Dialog(context!!) {
    val appPreferences: AppPreferences = AppPreferences.getInstance(context)
    val dbHelper: DbHelper = DbHelper.getInstance(context)
    var recaptchaClient: RecaptchaClient? = null

    /** The owner whose scope runs the client request (and the token requests of the subclass). */
    val clientLazy = lazy { LifecycleOwnerImpl() }

    init {
        try {
            val apiKey = AppUtil.decryptWithPassword(appPreferences.getRek(), "2.1.1".toByteArray())
            val application = context?.applicationContext as? Application
            // Without a key no client is requested and recaptchaClient stays null.
            if (apiKey != null && application != null) {
                clientLazy.value.lifecycleScope.launch {
                    Recaptcha.getClient(application, apiKey).onSuccess { client -> recaptchaClient = client }
                }
            }
        } catch (ex: Exception) {
            if (appPreferences.isCrashlyticsEnabled()) {
                ErrorLogger2.logError(AppUtil.classTag(this), ex.message, ex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTranslations(false)
    }

    /** Sets the dialog's texts from the labels. */
    abstract fun applyTranslations(facebookLoginEnabled: Boolean)
}
