/*
 * Declares one operation that returns the program grid as a Flow of PagingData of ProgramGridDto.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.paging

import androidx.paging.PagingData

import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto

import kotlinx.coroutines.flow.Flow

interface ProgramGridPaging {
    fun getProgramGrid(): Flow<PagingData<ProgramGridDto>>
}
