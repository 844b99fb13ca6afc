/*
 * Feeds a RecyclerView with a list of localized article rows followed by one footer row that shows
 * either a progress spinner or an error panel. The footer's look comes from a private loading
 * state, which the show and reset methods switch before refreshing only the last position, while
 * newData replaces the article list and refreshes everything. Article holders receive the click
 * listener when they are created, and the error footer is handed tryAgainObservable on each bind,
 * so callers subscribe to that subject for retry requests.
 */
package com.talviren.radio.francebleu.android.present.screen.home.local

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewProgressBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding
import com.talviren.radio.francebleu.android.present.modelui.ArticleUI
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ProgressViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.ArticleViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SectionViewHolder

import io.reactivex.subjects.PublishSubject

class LocalAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only when an article holder is created, so it should be set before the first rows are
     * inflated; holders created earlier keep the function they were given.
     */
    var onArticleEventClickListener: ((ArticleClickEvent) -> Unit)? = null

    /**
     * When true and articles exist, one extra footer position is counted after them; with an empty
     * list the single footer row is shown whatever this is.
     */
    var hasMore = true

    var actualities: MutableList<ArticleUI> = mutableListOf()

    /**
     * Starts as LOADING so the first footer shown is a progress row.
     */
    private var loadingState = State.LOADING

    /**
     * The _LOADING variants keep the kind of error while a retry runs, so the footer can show the
     * error message and a spinner together.
     */
    enum class State {
        NOT_LOADING,
        LOADING,
        SERVER_ERROR,
        SERVER_ERROR_LOADING,
        NETWORK_ERROR,
        NETWORK_ERROR_LOADING
    }

    companion object {
        private const val TYPE_PROGRESS = 1
        private const val TYPE_ERROR = 2
        private const val TYPE_ARTICLE = 10
        private const val TYPE_SECTION = 60

        private val PRESET_ARTICLE = ImageUrlTools.Preset.HOME_THUMBNAIL
    }

    /**
     * Emits nothing by itself here; it is handed to the error footer on each bind.
     */
    val tryAgainObservable: PublishSubject<Any> = PublishSubject.create()

    /**
     * Example: 5 articles with hasMore true give 6 positions, the last being the footer; with
     * hasMore false they give 5; 0 articles always give 1.
     */
    override fun getItemCount(): Int {
        return if (actualities.isEmpty()) {
            1
        } else {
            actualities.count() +  if (hasMore) 1 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any position past the article list is the footer; only LOADING picks the progress row,
        // while NOT_LOADING and every error state pick the error holder.
        return if (position >= actualities.size) {
            when (loadingState) {
                State.LOADING -> TYPE_PROGRESS
                else -> TYPE_ERROR
            }
        } else {
            TYPE_ARTICLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ARTICLE -> createArticleViewHolder(inflater, parent, PRESET_ARTICLE)
            TYPE_PROGRESS -> createProgressViewHolder(inflater, parent)
            TYPE_ERROR -> createErrorViewHolder(inflater, parent)
            TYPE_SECTION -> SectionViewHolder(ItemViewSectionBinding
                .inflate(inflater, parent, false))
            else -> throw IllegalStateException("viewType $viewType undefined")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ArticleViewHolder -> bindArticleViewHolder(holder, position)
            is ProgressViewHolder -> {}
            is FeedErrorViewHolder -> bindErrorViewHolder(holder)
            else -> {}
        }
    }

    private fun createProgressViewHolder(inflater: LayoutInflater,
                                         parent: ViewGroup): ProgressViewHolder {
        return ProgressViewHolder(ItemViewProgressBinding.inflate(inflater, parent, false))
    }

    private fun createErrorViewHolder(inflater: LayoutInflater,
                                      parent: ViewGroup): FeedErrorViewHolder {
        return FeedErrorViewHolder(ItemViewFeedErrorBinding.inflate(inflater, parent, false))
    }

    private fun createArticleViewHolder(inflater: LayoutInflater,
                                        parent: ViewGroup,
                                        preset: ImageUrlTools.Preset): ArticleViewHolder {
        return ArticleViewHolder(
            ItemViewArticleLocalizedBinding.inflate(inflater, parent, false),
            preset,
            onArticleEventClickListener
        )
    }

    /**
     * Sets the error kind and spinner visibility from the current state; NOT_LOADING only hides
     * the spinner, and LOADING returns early without passing the retry subject.
     */
    private fun bindErrorViewHolder(holder: FeedErrorViewHolder) {
        when (loadingState) {
            State.NETWORK_ERROR -> {
                holder.setNetworkError()
                holder.setLoading(false)
            }
            State.NETWORK_ERROR_LOADING -> {
                holder.setNetworkError()
                holder.setLoading(true)
            }
            State.SERVER_ERROR -> {
                holder.setServerError()
                holder.setLoading(false)
            }
            State.SERVER_ERROR_LOADING -> {
                holder.setServerError()
                holder.setLoading(true)
            }
            State.NOT_LOADING -> {
                holder.setLoading(false)
            }
            else -> return
        }

        // Reached for every state except LOADING.
        holder.bind(tryAgainObservable)
    }

    private fun bindArticleViewHolder(holder: ArticleViewHolder, position: Int) {
        holder.bindArticle(actualities[position])
    }

    /**
     * An empty list is ignored, so the current articles stay on screen; otherwise the same list
     * instance is emptied and refilled, then the whole adapter is refreshed.
     */
    fun newData(actualities: List<ArticleUI>) {
        if (actualities.isEmpty()) {
            return
        }

        this.actualities.clear()
        this.actualities.addAll(actualities)
        notifyDataSetChanged()
    }

    fun showNetworkError() {
        loadingState = State.NETWORK_ERROR
        // Only the last position is refreshed, since the footer is the one row whose view type and
        // content depend on the state.
        notifyItemChanged(itemCount - 1)
    }

    fun showServerError() {
        loadingState = State.SERVER_ERROR
        notifyItemChanged(itemCount - 1)
    }

    /**
     * An error keeps its kind and only toggles the _LOADING variant, e.g. NETWORK_ERROR with true
     * becomes NETWORK_ERROR_LOADING; from LOADING or NOT_LOADING any argument, even false, yields
     * LOADING.
     */
    fun showLoading(showLoading: Boolean) {
        loadingState = when (loadingState) {
            State.NETWORK_ERROR,
            State.NETWORK_ERROR_LOADING -> if (showLoading) State.NETWORK_ERROR_LOADING else State.NETWORK_ERROR
            State.SERVER_ERROR,
            State.SERVER_ERROR_LOADING -> if (showLoading) State.SERVER_ERROR_LOADING else State.SERVER_ERROR
            else -> State.LOADING
        }

        notifyItemChanged(itemCount - 1)
    }

    /**
     * Clears any error; the footer then binds as an error holder with its spinner hidden.
     */
    fun resetLoadingState() {
        loadingState = State.NOT_LOADING
        notifyItemChanged(itemCount - 1)
    }
}
