package unnamed

import com.belmelio.app.model.SettingsModel

private suspend fun SuspendConsumer<Resource<SettingsModel?>>.getSettings(repository: TimeStampRepository) {
    emit(Resource.Loading)
    try {
        emit(Resource.Success(repository.dataSource.getSettings().apply {
            // The event key is saved before Success is emitted, with null stored as an empty
            // string. Nothing is saved when there is no preferenceHelper.
            repository.preferenceHelper?.let {
                it.sharedPreferences.edit()
                    .putString("pref_person_event_api_key", personalizationApiEventKey ?: "")
                    .apply()
            }
        }))
    } catch (e: Exception) {
        emit(Resource.Error(repository.handleError(e)))
    }
}
