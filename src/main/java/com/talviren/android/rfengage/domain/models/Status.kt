/*
 * Four fixed statuses; Interaction keeps its own status as a raw string instead.
 */
package com.talviren.android.rfengage.domain.models

enum class Status {
    DRAFT, READY, ARCHIVED, TRASH
}
