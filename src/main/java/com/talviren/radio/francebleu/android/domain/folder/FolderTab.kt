/*
 * Tabs a folder can show; getFolderTabs always includes DIRECT, RESULTS only conditionally.
 */
package com.talviren.radio.francebleu.android.domain.folder

enum class FolderTab {
    DIRECT, RESULTS
}
