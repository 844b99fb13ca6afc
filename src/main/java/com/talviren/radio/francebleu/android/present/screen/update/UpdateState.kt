/*
 * Update screen state: a loading flag plus the loaded message, which may be null.
 */
package com.talviren.radio.francebleu.android.present.screen.update

import com.talviren.radio.francebleu.android.domain.update.model.UpdateMessage

data class UpdateState(
    val isLoading: Boolean,
    val updateMessage: UpdateMessage? = null
)
