/*
 * Shows a paged list of articles followed by a single footer row whose look follows a private
 * loading state. The paged count is reported with one added row. getItemViewType maps that footer
 * to the progress type only while the state is LOADING, and to the error type otherwise. The error
 * holder is then configured from the state and handed tryAgainObservable. The showLoading,
 * resetLoadingState and showNetworkError calls change the state and ask only the footer to rebind.
 * The click listener is read when article holders are created, so it should be set before rows are
 * first laid out.
 */
package com.talviren.radio.francebleu.android.present.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewProgressBinding
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ProgressViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.ArticleViewHolder
import io.reactivex.subjects.PublishSubject

/**
 * Article list paged from a PagedList. One extra position after the articles is given a progress
 * or error view type.
 */
class ActualityAdapter : PagedListAdapter<ArticleUI, RecyclerView.ViewHolder>(ListItemCallback()) {

    /**
     * The current value is passed into each ArticleViewHolder at creation. Holders created earlier
     * keep the listener they received.
     */
    var onArticleEventClickListener: ((ArticleClickEvent) -> Unit)? = null
    private var regionKey: String? = null
    /**
     * The same subject is handed to every error footer on bind, so all footers share one stream.
     */
    val tryAgainObservable: PublishSubject<Any> = PublishSubject.create()
    /**
     * Starts as LOADING, so the footer shows a progress row before any state call.
     */
    private var loadingState = State.LOADING

    /**
     * The footer exists even with no paged data, so an empty feed is one footer row at position 0.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    override fun getItemViewType(position: Int): Int {
        // With 5 articles itemCount is 6: positions 0 to 4 are articles and position 5 is the
        // footer.
        return if (position < itemCount - 1) {
            /* For data item */
            TYPE_ARTICLE
        } else {
            // NOT_LOADING and all error states give the error type, and bindErrorViewHolder
            // decides what that view shows.
            when (loadingState) {
                State.LOADING -> TYPE_PROGRESS
                else -> TYPE_ERROR
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PROGRESS -> {
                val itemProgressBinding = ItemViewProgressBinding.inflate(inflater, parent, false)
                ProgressViewHolder(itemProgressBinding)
            }
            TYPE_ERROR -> {
                val feedErrorBinding = ItemViewFeedErrorBinding.inflate(inflater, parent, false)
                FeedErrorViewHolder(feedErrorBinding)
            }
            TYPE_ARTICLE -> createArticleViewHolder(inflater, parent)
            else -> createArticleViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and such a row is left
        // unbound. Progress holders need no binding.
        when (viewHolder) {
            is ArticleViewHolder -> getItem(position)?.let { viewHolder.bindArticle(it) }
            is FeedErrorViewHolder -> bindErrorViewHolder(viewHolder)
        }
    }

    private fun createArticleViewHolder(inflater: LayoutInflater, parent: ViewGroup): ArticleViewHolder {
        val articleBinding = ItemViewArticleLocalizedBinding.inflate(inflater, parent, false)
        return ArticleViewHolder(articleBinding, ImageUrlTools.Preset.HOME_THUMBNAIL, onArticleEventClickListener)
    }

    /**
     * NOT_LOADING only turns the loading indicator off. LOADING falls through to the return before
     * bind, though in that state the footer uses the progress type anyway.
     */
    private fun bindErrorViewHolder(errorViewHolder: FeedErrorViewHolder) {
        when (loadingState) {
            State.SERVER_ERROR -> {
                errorViewHolder.setServerError()
                errorViewHolder.setLoading(false)
            }
            State.SERVER_ERROR_LOADING -> {
                errorViewHolder.setServerError()
                errorViewHolder.setLoading(true)
            }
            State.NETWORK_ERROR -> {
                errorViewHolder.setNetworkError()
                errorViewHolder.setLoading(false)
            }
            State.NETWORK_ERROR_LOADING -> {
                errorViewHolder.setNetworkError()
                errorViewHolder.setLoading(true)
            }
            State.NOT_LOADING -> {
                errorViewHolder.setLoading(false)
            }
            else -> return
        }
        errorViewHolder.bind(tryAgainObservable)
    }

    /**
     * Keeps the error kind and toggles only its loading flag. From any non-error state, including
     * NOT_LOADING, the result is LOADING whatever isLoading is. For example, NETWORK_ERROR with
     * true gives NETWORK_ERROR_LOADING, and NOT_LOADING with false gives LOADING.
     */
    fun showLoading(isLoading: Boolean) {
        loadingState = when (loadingState) {
            State.SERVER_ERROR, State.SERVER_ERROR_LOADING -> {
                when (isLoading) {
                    true -> State.SERVER_ERROR_LOADING
                    false -> State.SERVER_ERROR
                }
            }
            State.NETWORK_ERROR, State.NETWORK_ERROR_LOADING -> {
                when (isLoading) {
                    true -> State.NETWORK_ERROR_LOADING
                    false -> State.NETWORK_ERROR
                }
            }
            else -> State.LOADING
        }
        // Only the footer is notified. If its view type flips between progress and error,
        // RecyclerView creates a holder of the new type.
        notifyItemChanged(itemCount - 1)
    }

    fun resetLoadingState() {
        // NOT_LOADING keeps the footer as an error-type row with its loading indicator off.
        loadingState = State.NOT_LOADING
        notifyItemChanged(itemCount - 1)
    }

    fun showNetworkError() {
        loadingState = State.NETWORK_ERROR
        notifyItemChanged(itemCount - 1)
    }

    fun setRegionKey(regionKey: String?) {
        this.regionKey = regionKey
    }

    private enum class State { NOT_LOADING, LOADING, SERVER_ERROR, SERVER_ERROR_LOADING, NETWORK_ERROR, NETWORK_ERROR_LOADING }

    /**
     * Rows match by id, and content counts as unchanged when titles are equal. A change to any
     * other field with the same id and title does not rebind the row.
     */
    class ListItemCallback : DiffUtil.ItemCallback<ArticleUI>() {
        override fun areItemsTheSame(oldItem: ArticleUI, newItem: ArticleUI): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ArticleUI, newItem: ArticleUI): Boolean {
            return oldItem.title == newItem.title
        }
    }

    /**
     * Only distinctness matters for these view types, and any other value falls back to an article
     * holder.
     */
    companion object {
        private const val TYPE_PROGRESS = 1
        private const val TYPE_ERROR = 2
        private const val TYPE_ARTICLE = 10
    }
}
