/*
 * Holds the news screen's optional navigation arguments; the secondary constructor reads each one
 * from a SavedStateHandle by key, giving null when a key is absent.
 */
package com.talviren.radio.francebleu.android.screen.news

import androidx.lifecycle.SavedStateHandle

class NewsArgs(
    val departmentCode: String?,
    val rubricId: String?,
    val articleId: String?,
) {

    constructor(savedStateHandle: SavedStateHandle) : this(
        savedStateHandle["newsDepartmentCode"],
        savedStateHandle["newsRubricId"],
        savedStateHandle["articleRubricId"],
    )
}
