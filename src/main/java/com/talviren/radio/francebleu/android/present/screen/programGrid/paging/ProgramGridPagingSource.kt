/*
 * Loads program grid pages for the Paging library, with integer keys starting at 1. The first load
 * fetches the grid for the date range and link, and later loads fetch from the link alone. Each
 * result is mapped on the IO dispatcher. Neighbouring keys come from the current key, and any
 * Exception becomes a LoadResult.Error.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.present.screen.programGrid.ProgramGridUseCases
import com.talviren.radio.francebleu.android.present.screen.programGrid.mapper.ProgramGridMapper
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val STARTING_PAGE_INDEX = 1

class ProgramGridPagingSource(
    private val startDate: Date,
    private val endDate: Date,
    private val nextLinkKey: String,
    private val programGridUseCases: ProgramGridUseCases,
    private val mapper: ProgramGridMapper,
) : PagingSource<Int, ProgramGridDto>() {

    /**
     * The refresh key is the nearest page's prevKey plus one, or else its nextKey minus one, so
     * prevKey 2 gives 3. A null anchor yields null, and the reload then starts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ProgramGridDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, ProgramGridDto> {
        val pageIndex = params.key ?: STARTING_PAGE_INDEX

        return try {
            val programGrid: List<ProgramGridDto> =
                withContext(Dispatchers.IO) {
                    // Only page 1 passes the dates, and every other key reuses the same
                    // nextLinkKey, so the key number never reaches the fetch.
                    if (pageIndex == STARTING_PAGE_INDEX) {
                        mapper.transform(
                            programGridUseCases.getProgramGridUseCase.exec(startDate, endDate, nextLinkKey),
                        )
                    } else {
                        mapper.transform(
                            programGridUseCases.getProgramGridNextUseCase.exec(nextLinkKey),
                        )
                    }
                }

            // A null prevKey on page 1 tells Paging that nothing comes before it.
            val previousKey = when {
                pageIndex != STARTING_PAGE_INDEX -> pageIndex - 1
                else -> null
            }
            // Later pages advance by the number of network pages covered by this load
            val nextKey = when {
                // Page 1 moves on to page 2. For example, key 2 with loadSize 50 gives 3, and
                // integer division makes a loadSize below 50 add 0.
                pageIndex == STARTING_PAGE_INDEX -> pageIndex + 1
                else -> pageIndex + params.loadSize / NETWORK_PAGE_SIZE
            }

            LoadResult.Page(
                data = programGrid,
                prevKey = previousKey,
                nextKey = nextKey,
            )
        } catch (e: ConnectionException) {
            LoadResult.Error(e)
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
