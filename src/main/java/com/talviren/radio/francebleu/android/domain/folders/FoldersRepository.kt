/*
 * Defines how a folder and its articles are loaded by folder id; failure is signalled with
 * DataException.
 */
package com.talviren.radio.francebleu.android.domain.folders

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.folders.model.FolderArticles

interface FoldersRepository {
    @Throws(DataException::class)
    fun details(id: String): FolderArticles
}
