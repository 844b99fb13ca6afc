/*
 * Passes a finished screen's result to its parent through a state flow: emit wraps the result in a
 * SingleEvent and replaces the held value, and resultEvents reads it back, skipping the initial
 * null and any event whose getContentIfNotHandled returns null.
 */
package com.talviren.radio.francebleu.android.present.common.navigation

import com.talviren.radio.francebleu.android.present.common.utils.SingleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull

/**
 * Event manager for result. Use this class to propagate results between a finished screen and its parent.
 */
class ResultNavigator {
    val resultFlow: MutableStateFlow<SingleEvent<ResultElement>?> = MutableStateFlow(null)

    fun resultEvents(): Flow<ResultElement> {
        return resultFlow.filterNotNull().mapNotNull { it.getContentIfNotHandled() }
    }

    fun emit(requestCode: Int, resultCode: Int, data: Any?) {
        // Only a resultCode of -1 gives Ok; any other value, such as 0, gives Canceled with no
        // data.
        resultFlow.value = if (resultCode == RESULT_OK) {
            SingleEvent(ResultElement.Ok(requestCode, data))
        } else {
            SingleEvent(ResultElement.Canceled(requestCode))
        }
    }

    companion object {
        private const val RESULT_OK = -1
    }
}
