/*
 * Exposes the program grid between two dates as a paged Flow built with the Jetpack Paging Pager.
 * Whenever the pager needs a fresh source, it builds a new ProgramGridPagingSource from the same
 * dates, link and collaborators. All paging state therefore lives in that source, not here.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto

import java.util.Date

import kotlinx.coroutines.flow.Flow

/**
 * This is the page size given to PagingConfig, and the paging source also divides loadSize by it
 * to step later keys.
 */
const val NETWORK_PAGE_SIZE = 50

class ProgramGridDataSourceImpl(
    private val startDate: Date,
    private val endDate: Date,
    private val nextLink: String,
    private val programGridUseCases: ProgramGridUseCases,
    private val mapper: ProgramGridMapper,
) : ProgramGridPaging {

    override fun getProgramGrid(): Flow<PagingData<ProgramGridDto>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                ProgramGridPagingSource(
                    startDate,
                    endDate,
                    nextLink,
                    programGridUseCases,
                    mapper,
                )
            },
        ).flow
    }
}
