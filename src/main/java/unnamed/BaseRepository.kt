package unnamed

import com.google.gson.Gson
import com.belmelio.app.model.DataModelResponse
import com.belmelio.app.app.BelmeLioApp
import com.belmelio.app.bl.data.network.interceptor.InternetConnectivityException
import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Base class for Repositories.
 * Provides shared utility methods for API response handling.
 *
 * The analytics and label dependencies are resolved once, through a Hilt entry point,
 * when the repository is created.
 */
open class BaseRepository {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryEntryPoint {
        fun getAppPreferences(): AppPreferences
        fun getDbHelper(): DbHelper
    }

    protected val analytics: AppPreferences?
    protected val stringProvider: DbHelper?

    /** The preferences (their tmpData key decrypts the payloads), as the repositories' pieces read them. */
    val mPref: AppPreferences? get() = analytics

    init {
        val ctx = BelmeLioApp.appContext
        // Without an application context no entry point is looked up, so both dependencies stay
        // null and every label below falls back to an empty string.
        val entryPoint = if (ctx != null) AppUtils3.getEntryPointFromContext(ctx, RepositoryEntryPoint::class.java) as RepositoryEntryPoint? else null
        analytics = entryPoint?.getAppPreferences()
        stringProvider = entryPoint?.getDbHelper()
    }

    suspend fun logError(exception: Throwable) {
        ErrorLogger2.logError(AppUtil.classTag(this), "exception", exception)
        // Remote flag deciding whether API errors are reported to CleverTap
        val sLogSetting = withContext(Dispatchers.Default) {
            stringProvider?.getLabel("android_error_logging_clevertap")
        }
        // Any failure while building or sending the event is swallowed, so reporting never stops
        // the caller from getting an ErrorModel.
        try {
            // The flag is compared case-insensitively, so "TRUE" also enables reporting.
            if (sLogSetting.equals("true", true)) {
                val errorInfo = hashMapOf<String, String?>().apply {
                    put("errmsg", exception.message)
                    put("errRes", exception::class.java.name)
                    put("ac_err", exception.localizedMessage)
                }
                AnalyticsUtils3.trackCleverTapEvent("Error Response From API", errorInfo)
            }
        } catch (e: Exception) { }
    }

    /**
     * The error body of an encrypted call: its ErrorModel sealed in "data" with the session key
     * (AppPreferences.getTmpData), as the answers of those calls are. Read or parse failures throw.
     */
    private fun parseEncryptedError(exception: HttpException): ErrorModel {
        val body = Gson().fromJson(exception.response()?.errorBody()?.string(), DataModelResponse::class.java)
        return Gson().fromJson(AppUtil.decryptAndDecode(body?.data, analytics?.getTmpData()), ErrorModel::class.java)
    }

    /**
     * Handle an exception from an encrypted API call and build an ErrorModel from it.
     */
    suspend fun handleEncryptedException(exception: Exception): ErrorModel {
        // Logging runs before the mapping, so every exception is recorded even when parsing its
        // body later fails.
        logError(exception)
        return when (exception) {
            is HttpException -> {
                try {
                    // The encrypted body is parsed only when the analytics dependency was
                    // resolved; otherwise the generic message is returned.
                    if (analytics != null) {
                        withContext(Dispatchers.IO) {
                            parseEncryptedError(exception)
                        }
                    } else {
                        ErrorModel(withContext(Dispatchers.Default) {
                            stringProvider?.getLabel("oops_something_went_wrong") ?: ""
                        }, 0, false)
                    }
                } catch (e: Exception) {
                    ErrorModel(withContext(Dispatchers.Default) {
                        stringProvider?.getLabel("oops_something_went_wrong") ?: ""
                    }, 0, false)
                }
            }
            is InternetConnectivityException -> ErrorModel(withContext(Dispatchers.Default) {
                stringProvider?.getLabel("ad_no_network") ?: ""
            }, 404, false)
            else -> ErrorModel(withContext(Dispatchers.Default) {
                stringProvider?.getLabel("oops_something_went_wrong") ?: ""
            }, 0, false)
        }
    }


    /**
     * Handle API exception - parse errorBody and return ErrorModel
     *
     * HOW IT WORKS:
     * - Parses API error responses and handles different error types
     * - Returns ErrorModel for error handling
     */
    suspend fun handleApiException(throwable: Throwable): ErrorModel {
        logError(throwable)
        return when (throwable) {
            is HttpException -> {
                // ALWAYS try to parse errorBody for HttpException
                try {
                    // Parse errorBody on IO thread (blocking network call)
                    withContext(Dispatchers.IO) {
                        // The error body is read on the IO dispatcher because string() blocks
                        // while it consumes the response stream.
                        Gson().fromJson(throwable.response()?.errorBody()?.string(), ErrorModel::class.java)
                    }
                } catch (e: Exception) {
                    // Parse or read failures fall back to the generic label with code 0.
                    ErrorModel(withContext(Dispatchers.Default) {
                        stringProvider?.getLabel("oops_something_went_wrong") ?: ""
                    }, 0, false)
                }
            }
            is InternetConnectivityException -> ErrorModel(withContext(Dispatchers.Default) {
                stringProvider?.getLabel("ad_no_network") ?: ""
            }, 404, false)
            else -> ErrorModel(withContext(Dispatchers.Default) {
                stringProvider?.getLabel("oops_something_went_wrong") ?: ""
            }, 0, false)
        }
    }
}
