/*
 * Models a result as success with data, an error model, or loading.
 */
package unnamed

import com.belmelio.app.ui.hd.framework.datasource.network.ErrorModel

sealed class Resource<out R> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val error: ErrorModel) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
