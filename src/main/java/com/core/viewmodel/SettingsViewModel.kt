/*
 * Requests the update config through UpdateRepository inside viewModelScope, so the request is
 * cancelled when the ViewModel is cleared.
 */
package com.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvafen.datasource.UpdateRepository
import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.ConfigData
import com.zalrato.edsg.Result
import kotlinx.coroutines.launch

/** Update check of the settings screen: posts the version config when the request succeeds. */
class SettingsViewModel(private val repository: UpdateRepository) : ViewModel() {

    private val _data = MutableLiveData<ConfigData>()
    val data: LiveData<ConfigData> = _data

    fun getMainUpdate(body: AppConfig) {
        viewModelScope.launch {
            val result = repository.getUpdate(body)
            // Only a Result.Success posts, so any other result leaves data unchanged and observers
            // get nothing. postValue is used because this may run off the main thread.
            if (result is Result.Success) _data.postValue(result.data)
        }
    }
}
