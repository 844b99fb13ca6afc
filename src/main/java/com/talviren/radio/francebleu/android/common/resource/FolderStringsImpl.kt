/*
 * Supplies the two tab labels of a folder view, actuality and results, each read from string
 * resources once at construction and then stored.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class FolderStringsImpl(resourcesProvider: ResourcesProvider) : StringResources.FolderStrings {
    override val folderTabsActuality: String = resourcesProvider.getString(R.string.folder_tabs_actuality)
    override val folderTabsResults: String = resourcesProvider.getString(R.string.folder_tabs_results)
}
