/*
 * Asks for the next page of a RecyclerView list once the last visible item comes within a few
 * items of the end of the loaded items. Subclasses supply onLoadMore. Each onScrolled call reads
 * the item count and last visible position from the layout manager, restarts page counting if the
 * count shrank, and clears the loading flag once new items arrive. Only then can it request
 * another page. resetState puts the counters back to their starting values.
 */
package com.talviren.radio.francebleu.android.present.util.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Listener for a RecyclerView request next page automatically.
 */
abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * Distance from the end, in items, at which the next page is requested.
     */
    private var visibleThreshold = 5

    private var currentPage = 0

    private var previousTotalItemCount = 0
    /**
     * True from a request until the item count grows, so one page is not requested twice.
     */
    private var loading = false
    private var startingPageIndex = 0

    private var mLayoutManager: RecyclerView.LayoutManager = layoutManager

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)


    /**
     * Returns the largest position, seeded from the first element; an empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    fun resetState() {
        currentPage = this.startingPageIndex
        previousTotalItemCount = 0
        loading = false
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = mLayoutManager.itemCount

        // Calls with no vertical movement are ignored, so a layout pass alone never triggers
        // loading.
        if (dy == 0) return

        var lastVisibleItemPosition = 0
        when(mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                lastVisibleItemPosition =
                    (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                lastVisibleItemPosition =
                    (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }

        // A smaller count means the list was cleared or replaced, so paging restarts; an empty
        // list also counts as loading, which blocks requests until items arrive.
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = this.startingPageIndex
            this.previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }

        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // With 20 items, position 15 gives 15 + 5 = 20, which is not above 20, so nothing loads;
        // position 16 gives 21 and triggers a request.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // Pre-increment means the first request after a reset asks for startingPageIndex + 1.
            onLoadMore(++currentPage, totalItemCount, view)
            loading = true
        }
    }

}
