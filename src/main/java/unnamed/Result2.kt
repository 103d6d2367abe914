/*
 * Holds an outcome: success carries data, while failure carries an error and optional data.
 */
package unnamed

import com.belmelio.app.longstay.model.ErrorModel

sealed class Result2<T>(val data: T?, val error: ErrorModel?) {
    class Success2<T>(data: T) : Result2<T>(data, null)
    class Failure<T>(error: ErrorModel, data: T? = null) : Result2<T>(data, error)
}
