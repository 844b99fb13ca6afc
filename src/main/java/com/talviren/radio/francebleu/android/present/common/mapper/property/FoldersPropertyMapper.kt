/*
 * Turns lists of must-sees, podcasts, recommendations or folders into a FoldersProperty with the
 * grid horizontal margin. Each item goes to the matching FolderPropertyMapper overload. Item order
 * is kept, and an empty input list gives a FoldersProperty holding an empty list.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.FoldersProperty
import com.talviren.radio.francebleu.android.domain.folders.model.Folder
import com.talviren.radio.francebleu.android.domain.podcasts.model.Podcast
import com.talviren.radio.francebleu.android.domain.replay.model.MustSee
import com.talviren.radio.francebleu.android.domain.replay.model.Recommendation

class FoldersPropertyMapper(
    private val folderPropertyMapper: FolderPropertyMapper,
) {
    /**
     * Each item gets its own closure that captures it, so the shared onClick is told which item
     * was tapped. The other three methods repeat this pattern.
     */
    fun mapMustSees(mustSees: List<MustSee>, onClick: (MustSee) -> Unit) = FoldersProperty(
        mustSees.map { mustSee ->
            folderPropertyMapper.map(mustSee) {
                onClick(mustSee)
            }
        },
        MarginHorizontalProperty.Grid,
    )

    fun mapPodcasts(podcasts: List<Podcast>, onClick: (Podcast) -> Unit) = FoldersProperty(
        podcasts.map { podcast ->
            folderPropertyMapper.map(podcast) {
                onClick(podcast)
            }
        },
        MarginHorizontalProperty.Grid,
    )

    fun mapRecommendations(
        recommendations: List<Recommendation>,
        onClick: (Recommendation) -> Unit,
    ) = FoldersProperty(
        recommendations.map { recommendation ->
            folderPropertyMapper.map(recommendation) {
                onClick(recommendation)
            }
        },
        MarginHorizontalProperty.Grid,
    )

    /**
     * Folders resolve to the Folder overload, so their images use the tag-based fallback rather
     * than the square fallback used for podcasts and recommendations.
     */
    fun mapFolders(
        folders: List<Folder>,
        onFolderClick: (Folder) -> Unit,
    ) = FoldersProperty(
        folders.map { folder ->
            folderPropertyMapper.map(folder) { onFolderClick(folder) }
        },
        MarginHorizontalProperty.Grid,
    )
}
