/*
 * Kinds of widget error: connectivity and server.
 */
package com.talviren.radio.francebleu.android.widgets.model

enum class WidgetErrorType {
    CONNECTIVITY,
    SERVER
}
