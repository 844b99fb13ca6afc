/*
 * Three permission outcomes, with ALWAYS_DENIED kept apart from a plain DENIED.
 */
package com.talviren.android.rfengage.domain.models

enum class PermissionState {
    GRANTED, DENIED, ALWAYS_DENIED
}
