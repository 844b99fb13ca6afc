/*
 * Pairs a Folder with its Articles and an optional externalUrl; FoldersRepository.details returns
 * this type.
 */
package com.talviren.radio.francebleu.android.domain.folders.model

import com.talviren.radio.francebleu.android.domain.articles.models.Articles

data class FolderArticles(
    val folder: Folder,
    val articles: Articles,
    val externalUrl: String?
)
