/*
 * Sends a feedback request from viewModelScope and publishes one of two fixed messages through
 * LiveData for the screen to observe.
 */
package com.viewmodel.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvafen.datasource.FeedbackRepository
import com.zalrato.edsg.FeedbackRequest
import com.zalrato.edsg.Result
import kotlinx.coroutines.launch

/** Sends feedback; posts the message the screen shows before it closes. */
class FeedbackViewModel(private val repository: FeedbackRepository) : ViewModel() {

    private val _feedback = MutableLiveData<String>()
    val feedback: LiveData<String> = _feedback

    fun getFeedback(req: FeedbackRequest) {
        viewModelScope.launch {
            val result = repository.feedback(req)
            // Only Result.Success yields the success message; any other result yields the failure
            // text. postValue delivers it on the main thread.
            _feedback.postValue(if (result is Result.Success) "提交成功" else "提交失败，请稍后重试")
        }
    }
}
