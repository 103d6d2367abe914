package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The view models' `liveData.update(x)`: sets the value on the main thread (the callers run in
 * viewModelScope or doOnUI).
 */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
