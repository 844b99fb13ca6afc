/*
 * Provides at most one row, an error footer whose content follows a LiveAdapter.State held here.
 * getItemCount hides the row while the state is NOT_LOADING or LOADING and shows it for any other
 * state. Because of that, refreshLoadingState sets the state and, through notifyDataSetChanged,
 * makes the row appear, disappear or rebind. The bound holder is handed retryObservable.
 */
package com.talviren.radio.francebleu.android.present.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.screen.home.adapter.LiveAdapter
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolder
import io.reactivex.subjects.PublishSubject

class LoadingStateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Passed to the error holder on every bind, so each bound footer feeds the same subject.
     */
    val retryObservable: PublishSubject<Any> = PublishSubject.create()

    override fun getItemCount(): Int {
        val state = loadingState
        // SERVER_ERROR or NETWORK_ERROR_LOADING gives 1 row, and LOADING or NOT_LOADING gives 0.
        return when (state == LiveAdapter.State.NOT_LOADING || state == LiveAdapter.State.LOADING) {
            true -> 0
            false -> 1
        }
    }

    /**
     * Starts as LOADING, so the adapter is empty until the first refreshLoadingState call.
     */
    private var loadingState = LiveAdapter.State.LOADING

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_view_feed_error
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return createArticleViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedErrorViewHolder) {
            bindErrorViewHolder(holder)
        }
    }

    private fun createArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedErrorViewHolder {
        val feedErrorBinding = ItemViewFeedErrorBinding
            .inflate(inflater, parent, false)
        return FeedErrorViewHolder(feedErrorBinding)
    }

    fun refreshLoadingState(newState: LiveAdapter.State) {
        loadingState = newState
        // A full data-set change covers the count moving between 0 and 1 as well as a rebind of
        // the same row.
        notifyDataSetChanged()
    }

    /**
     * Server and network states set the matching error text plus the loading flag. A state not
     * listed returns before the observable is bound.
     */
    private fun bindErrorViewHolder(errorViewHolder: FeedErrorViewHolder) {
        when (loadingState) {
            LiveAdapter.State.SERVER_ERROR -> {
                errorViewHolder.setServerError()
                errorViewHolder.setLoading(false)
            }
            LiveAdapter.State.SERVER_ERROR_LOADING -> {
                errorViewHolder.setServerError()
                errorViewHolder.setLoading(true)
            }
            LiveAdapter.State.NETWORK_ERROR -> {
                errorViewHolder.setNetworkError()
                errorViewHolder.setLoading(false)
            }
            LiveAdapter.State.NETWORK_ERROR_LOADING -> {
                errorViewHolder.setNetworkError()
                errorViewHolder.setLoading(true)
            }
            LiveAdapter.State.NOT_LOADING -> {
                errorViewHolder.setLoading(false)
            }
            else -> return
        }
        errorViewHolder.bind(retryObservable)
    }
}
