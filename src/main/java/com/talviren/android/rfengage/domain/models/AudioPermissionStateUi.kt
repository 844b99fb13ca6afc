/*
 * Three audio permission states the UI can be told to show.
 */
package com.talviren.android.rfengage.domain.models

enum class AudioPermissionStateUi {
    SHOW_UI_GRANTED,
    SHOW_UI_DENIED,
    SHOW_UI_ASK_PERMISSION
}
