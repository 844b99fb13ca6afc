/*
 * Builds the tab title and fragment for one folder tab, using the context, provenance, folder id,
 * folder title and remote config given to the constructor. Callers invoke it once per FolderTab
 * value with an optional argument, which only the direct tab passes on to its fragment.
 */
package com.talviren.radio.francebleu.android.present.screen.folders.mapper

import android.content.Context

import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.domain.folder.FolderTab
import com.talviren.radio.francebleu.android.domain.remoteconfig.usecase.RemoteConfigUseCase
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.screen.folders.FolderFragment
import com.talviren.radio.francebleu.android.present.screen.folders.FolderTabWrapper
import com.talviren.radio.francebleu.android.present.screen.folders.FolderWebViewFragment

class FolderTabWrapperMapper(
    val context: Context,
    private val appZoneProvenance: AppZoneProvenance,
    private val folderId: String,
    private val folderTitle: String,
    private val remoteConfigUseCase: RemoteConfigUseCase
) : (FolderTab, String?) -> FolderTabWrapper {
    /**
     * This when is an expression with no else branch, so it must cover every FolderTab case, and a
     * new case needs its own branch here.
     */
    override fun invoke(folderTab: FolderTab, argument: String?) = when (folderTab) {
        FolderTab.DIRECT -> FolderTabWrapper(
            context.getString(R.string.folder_tabs_direct),
            FolderFragment.newInstance(appZoneProvenance, folderId, folderTitle, argument)
        )
        // The results tab ignores argument and reads the municipality widget URL from remote
        // config each time it is built.
        FolderTab.RESULTS -> FolderTabWrapper(
            context.getString(R.string.folder_tabs_results),
            FolderWebViewFragment.newInstance(
                appZoneProvenance,
                remoteConfigUseCase.getMunicipalityWidgetUrl()
            )
        )
    }
}
