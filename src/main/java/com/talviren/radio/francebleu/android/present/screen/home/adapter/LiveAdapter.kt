/*
 * Feeds the home screen's RecyclerView from one mutable list of ActualityItem models, plus a
 * footer row whose look comes from a loading state. getItemViewType maps each item's runtime class
 * to a view type; for diffusions it also uses the position and some flags. onCreateViewHolder then
 * builds the matching holder and wires in click callbacks and play-state subjects, and
 * onBindViewHolder pushes the item into it by testing the holder's class. The show and reset
 * methods change the footer state and rebind the last row, and binding the footer in NOT_LOADING
 * emits on moreObservable. Diffusion play state flows through BehaviorSubjects shared by all
 * diffusion holders, while the scroll state of nested lists is kept per item across recycling.
 */
package com.talviren.radio.francebleu.android.present.screen.home.adapter

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blunderer.easyanimatedvectordrawable.EasyAnimatedVectorDrawable
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.databinding.ItemDirectLiveBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleLocalizedBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDailyBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionHighlightBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewEngageBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFoldersBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewLastNewsReplayBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewLiveLocalizedBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewProgressBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewTodayBinding
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.DiffusionClickEvent
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickEvent
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleEventViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleLocalizedViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleVideoViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ArticleViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.DiffusionHighlightViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.DiffusionLastNewsReplayViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.DiffusionViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FoldersViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.InnerRecyclerStateHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.LiveLocalizedViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ProgressViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.TodayViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.daily.DailyViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.direct.DirectLiveViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.live.ButtonPlayerCardInterface
import com.talviren.radio.francebleu.android.present.screen.home.live.event.DailySectionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ActualityItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleEventItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleLocalizedItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.ArticleVideoItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DailyItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DiffusionItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.DirectLiveItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.EngageItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.FoldersItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.LocalActualitiesItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.PlayerButtonInfo
import com.talviren.radio.francebleu.android.present.screen.home.live.model.SectionItem
import com.talviren.radio.francebleu.android.present.screen.home.live.model.TodayItem
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.EngageViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SectionViewHolder
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Each constructor callback goes unchanged into the holders that need it when they are created, so
 * the adapter only adds event objects built from item ids and adapter positions.
 */
class LiveAdapter(
    private val onFolderClickListener: (FolderClickEvent) -> Unit,
    private val onLocalArticleClickListener: (ArticleClickEvent) -> Unit,
    private val dailySectionClickListener: DailySectionClickListener,
    private val onArticleClickListener: (ArticleClickEvent) -> Unit,
    private val onArticleEventClickListener: (ArticleClickEvent) -> Unit,
    private val onDiffusionClickListener: (DiffusionClickEvent) -> Unit,
    private val onEngageSectionClickListener: () -> Unit,
    private val onWeatherDetailClickListener: () -> Unit,
    private val onRetryClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type keys. Only their distinctness matters, since RecyclerView pools holders per key
     * and onCreateViewHolder switches on them. Any value outside this set, including the 0 the
     * base class returns for unknown items, throws in onCreateViewHolder.
     */
    companion object {
        const val TYPE_PROGRESS = 1
        const val TYPE_ERROR = 2
        const val TYPE_DIRECT = 3
        const val TYPE_SECTION = 4
        const val TYPE_DAILY = 5
        const val TYPE_ENGAGE = 6
        const val TYPE_TODAY = 7
        const val TYPE_LIVE_LOCALIZED = 8
        const val TYPE_FOLDERS = 9

        const val TYPE_ARTICLE = 50
        const val TYPE_ARTICLE_LOCALIZED = 51
        const val TYPE_ARTICLE_EVENT = 52
        const val TYPE_ARTICLE_VIDEO = 53
        const val TYPE_DIFFUSION = 30
        const val TYPE_DIFFUSION_MEA = 31
        const val TYPE_DIFFUSION_HIGHLIGHT = 32

        /**
         * Sentinel pushed by the unset methods. A diffusion is shown as playing or buffering only
         * when its id equals the subject's value, so this stands for no diffusion as long as no
         * item carries that id.
         */
        private const val DIFFUSION_ID_NONE = ""
        /**
         * Article-like rows use the thumbnail preset and diffusion rows use the cover preset. The
         * highlight and fallback presets are aliases, so changing PRESET_DIFFUSION or
         * PRESET_ARTICLE also changes them.
         */
        private val PRESET_DIFFUSION = ImageUrlTools.Preset.HOME_COVER
        private val PRESET_ARTICLE = ImageUrlTools.Preset.HOME_THUMBNAIL
        private val PRESET_DIFFUSION_HIGHLIGHT = PRESET_DIFFUSION
        private val PRESET_DEFAULT = PRESET_ARTICLE
        const val SHARED_ELEMENT_COVER_VIEW = "SHARED_ELEMENT_COVER_VIEW"
    }

    /**
     * When true, getItemCount adds a footer row after the content. Setting it does not notify the
     * adapter, so a change shows only on the next notify call.
     */
    var hasMore = true

    /**
     * These nullable callbacks are read once, when a holder is created. Assigning them later does
     * not reach holders already built, so set them before the list first lays out.
     */
    var onFranceBleuLivePlayToggleClickListener: (() -> Unit)? = null
    var onFranceBleuCallClickListener: (() -> Unit)? = null
    var onFrance3LivePlayToggleClickListener: (() -> Unit)? = null
    var onDiffusionPlayToggleClickListener: ((DiffusionItem) -> Unit)? = null
    var buttonPlayerCardInterface: ButtonPlayerCardInterface? = null
    /**
     * Source of every position lookup. It is public and mutable, so editing it directly skips the
     * notify that updateList performs.
     */
    var actualities: MutableList<ActualityItem> = mutableListOf()
    /**
     * Drives only the footer. LOADING yields the progress row and every other state yields the
     * error row, where bindErrorViewHolder picks the message and spinner from it.
     */
    private var loadingState: State = State.LOADING
    // Inner recycler states saved per item when view holders are recycled
    val innerRecyclerStateList: HashMap<ActualityItem, Parcelable> = HashMap()

    /**
     * Starts with the sentinel, so its value is never null. The buffering and paused subjects
     * start empty, so their value is null until the first set call.
     */
    private val playingDiffusionIdObservable: BehaviorSubject<String> =
        BehaviorSubject.createDefault(DIFFUSION_ID_NONE)
    private val bufferingDiffusionIdObservable: BehaviorSubject<String> = BehaviorSubject.create()
    private val pausedDiffusionIdObservable: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Holds the last live play button icon and content description, starting as the play icon with
     * no description. A BehaviorSubject replays that last value to each new subscriber.
     */
    private val playingLiveObservable: BehaviorSubject<PlayerButtonInfo> =
        BehaviorSubject.createDefault(
            PlayerButtonInfo(
                type = EasyAnimatedVectorDrawable.Type.PLAY,
                null
            )
        )
    /**
     * A PublishSubject does not replay, so only subscribers present when the footer binds in
     * NOT_LOADING receive the request for more content.
     */
    val moreObservable: PublishSubject<Any> = PublishSubject.create()

    /**
     * Copies the given items into the existing list rather than keeping the caller's list, then
     * rebinds every row. innerRecyclerStateList is not cleared, so saved inner scroll states stay
     * attached to equal items.
     */
    fun updateList(actualities: List<ActualityItem>) {
        this.actualities.clear()
        this.actualities.addAll(actualities)
        notifyDataSetChanged()
    }

    fun setNewPlayerDrawable(
        type: EasyAnimatedVectorDrawable.Type,
        contentDescription: String
    ) {
        playingLiveObservable.onNext(
            PlayerButtonInfo(type, contentDescription)
        )
    }

    /**
     * Example: 10 items with hasMore true give 11 rows, with position 10 as the footer. With
     * hasMore false they give 10 rows and no footer. An empty list always gives the single footer
     * row, whatever hasMore is.
     */
    override fun getItemCount(): Int {
        return when {
            actualities.isEmpty() -> 1 // Display the loading or error footer
            hasMore -> actualities.size + 1
            else -> actualities.size
        }
    }

    /**
     * Positions past the content show the loading or error footer.
     */
    override fun getItemViewType(position: Int): Int {
        // Footer positions land here. With 10 items, position 10 fails the bound and becomes
        // TYPE_PROGRESS while LOADING, or TYPE_ERROR in any other state, NOT_LOADING included.
        return if (actualities.isEmpty() || position >= actualities.size) {
            when (loadingState) {
                State.LOADING -> TYPE_PROGRESS
                else -> TYPE_ERROR
            }
        } else {
            liveActualityViewType(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // One inflater taken from the parent's context, so the inflated layouts use that context's
        // theme.
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_PROGRESS -> createProgressViewHolder(inflater, parent)
            TYPE_ERROR -> createErrorViewHolder(inflater, parent)
            TYPE_DIRECT -> createDirectLiveViewHolder(inflater, parent)
            TYPE_SECTION -> ItemViewSectionBinding.inflate(inflater, parent, false).let {
                SectionViewHolder(it)
            }
            TYPE_DAILY -> createDailyViewHolder(inflater, parent)
            TYPE_ENGAGE -> createEngageViewHolder(inflater, parent)
            TYPE_TODAY -> createTodayViewHolder(inflater, parent)
            TYPE_LIVE_LOCALIZED -> createLiveLocalizedViewHolder(inflater, parent)
            TYPE_FOLDERS -> createFoldersViewHolder(inflater, parent)
            TYPE_DIFFUSION -> createDiffusionViewHolder(inflater, parent)
            TYPE_DIFFUSION_MEA -> createMEAInfoViewHolder(inflater, parent)
            // Only the types that take a preset pass one in. getItemViewPreset returns the cover
            // preset for highlights and the thumbnail preset for the four article types.
            TYPE_DIFFUSION_HIGHLIGHT -> createHighlightDiffusionViewHolder(
                inflater,
                parent,
                getItemViewPreset(viewType)
            )
            TYPE_ARTICLE -> createArticleViewHolder(inflater, parent, getItemViewPreset(viewType))
            TYPE_ARTICLE_LOCALIZED -> createArticleLocalizedViewHolder(
                inflater,
                parent,
                getItemViewPreset(viewType)
            )
            TYPE_ARTICLE_EVENT -> createArticleEventViewHolder(
                inflater,
                parent,
                getItemViewPreset(viewType)
            )
            TYPE_ARTICLE_VIDEO -> createArticleVideoViewHolder(
                inflater,
                parent,
                getItemViewPreset(viewType)
            )
            else -> throw IllegalStateException("viewType $viewType undefined")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class, not the view type, and the first matching branch wins
        // if one holder class extends another. A holder class not listed is left unbound without
        // error.
        when (holder) {
            is LiveLocalizedViewHolder -> bindLocalizedLiveViewHolder(holder, position)
            is FoldersViewHolder -> bindLiveNowViewHolder(holder, position)
            is DiffusionViewHolder -> bindDiffusionViewHolder(holder, position)
            is DiffusionLastNewsReplayViewHolder -> bindDiffusionLastNewsReplayViewHolder(
                holder,
                position
            )
            is DiffusionHighlightViewHolder -> bindDiffusionHighlightViewHolder(holder, position)
            is ProgressViewHolder -> Unit
            is FeedErrorViewHolder -> bindErrorViewHolder(holder)
            is DirectLiveViewHolder -> bindDirectLiveViewHolder(holder, position)
            is SectionViewHolder -> bindSectionViewHolder(holder, position)
            is DailyViewHolder -> bindDailyViewHolder(holder, position)
            is EngageViewHolder -> bindEngageViewHolder(holder, position)
            is TodayViewHolder -> bindLiveTodayViewHolder(holder, position)
            is ArticleViewHolder -> bindArticleViewHolder(holder, position)
            is ArticleLocalizedViewHolder -> bindArticleLocalizedViewHolder(holder, position)
            is ArticleEventViewHolder -> bindArticleEventViewHolder(holder, position)
            is ArticleVideoViewHolder -> bindArticleVideoViewHolder(holder, position)
        }

        // Runs after the normal bind, so a saved nested-list position is applied on top of the
        // freshly bound content. The lookup key is the item object, so the state follows the item
        // even if it moved to another position.
        if (holder is InnerRecyclerStateHolder) {
            val actuality = actualities[position]
            innerRecyclerStateList[actuality]?.let {
                holder.restoreInnerRecyclerState(it)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is InnerRecyclerStateHolder) {
            // It is NO_POSITION when the holder's item was removed or the data set was
            // invalidated, and then no state is saved.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val actuality = actualities[position]
                val state = holder.getInnerRecyclerState()
                // Overwrites any earlier state for an equal item. The map holds at most one entry
                // per distinct item and grows with each distinct item recycled.
                innerRecyclerStateList[actuality] = state
            }
        }
        super.onViewRecycled(holder)
    }

    private fun liveActualityViewType(position: Int): Int {
        // An item class not listed falls through to the base implementation, which returns 0, and
        // onCreateViewHolder then throws for that type.
        return when (val item = actualities[position]) {
            is DirectLiveItem -> TYPE_DIRECT
            is LocalActualitiesItem -> TYPE_LIVE_LOCALIZED
            is FoldersItem -> TYPE_FOLDERS
            is DiffusionItem -> when {
                // The diffusion in the first row is always a highlight card; elsewhere any of the
                // three flags promotes it. Example: a plain DiffusionItem at position 0 gives
                // TYPE_DIFFUSION_HIGHLIGHT, while the same item at position 3 gives
                // TYPE_DIFFUSION.
                position == 0 -> TYPE_DIFFUSION_HIGHLIGHT
                item.isHighlight || item.isHoroscope || item.isVideoDiffusion -> TYPE_DIFFUSION_HIGHLIGHT
                else -> TYPE_DIFFUSION
            }
            is SectionItem -> TYPE_SECTION
            is DailyItem -> TYPE_DAILY
            is EngageItem -> TYPE_ENGAGE
            is TodayItem -> TYPE_TODAY
            is ArticleItem -> TYPE_ARTICLE
            is ArticleLocalizedItem -> TYPE_ARTICLE_LOCALIZED
            is ArticleEventItem -> TYPE_ARTICLE_EVENT
            is ArticleVideoItem -> TYPE_ARTICLE_VIDEO
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Used both when creating holders and when building click events, so the preset a click
     * reports matches the one the row was drawn with, as long as the row's view type has not
     * changed since.
     */
    private fun getItemViewPreset(viewType: Int) =
        when (viewType) {
            TYPE_ARTICLE, TYPE_ARTICLE_LOCALIZED, TYPE_ARTICLE_EVENT, TYPE_ARTICLE_VIDEO ->
                PRESET_ARTICLE
            TYPE_DIFFUSION -> PRESET_DIFFUSION
            TYPE_DIFFUSION_HIGHLIGHT -> PRESET_DIFFUSION_HIGHLIGHT
            else -> PRESET_DEFAULT
        }

    private fun createDailyViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemViewDaily = ItemViewDailyBinding.inflate(inflater, parent, false)
        // The daily, today and engage holders receive their constructor callbacks directly,
        // without wrapping by the adapter.
        return DailyViewHolder(itemViewDaily, dailySectionClickListener)
    }

    private fun createTodayViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemViewToday = ItemViewTodayBinding.inflate(inflater, parent, false)
        return TodayViewHolder(itemViewToday, onWeatherDetailClickListener)
    }

    private fun createEngageViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemViewEngage = ItemViewEngageBinding.inflate(inflater, parent, false)
        return EngageViewHolder(itemViewEngage, onEngageSectionClickListener)
    }

    private fun createDirectLiveViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The three nullable callbacks are passed as they are at this moment. If they are still
        // null, this holder keeps null even after they are assigned.
        return ItemDirectLiveBinding.inflate(inflater, parent, false).let {
            DirectLiveViewHolder(
                it,
                onFranceBleuLivePlayToggleClickListener,
                onFranceBleuCallClickListener,
                onFrance3LivePlayToggleClickListener
            )
        }
    }

    /**
     * Built for TYPE_DIFFUSION_MEA. Like the other diffusion holders, it receives the shared
     * subjects themselves rather than their values, so later set calls on the adapter can reach it
     * without a rebind.
     */
    private fun createMEAInfoViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DiffusionLastNewsReplayViewHolder {
        return ItemViewLastNewsReplayBinding.inflate(inflater, parent, false).let {
            DiffusionLastNewsReplayViewHolder(it, onDiffusionClickListener).apply {
                bindPlayingDiffusionId(playingDiffusionIdObservable)
                bindBufferingDiffusionId(bufferingDiffusionIdObservable)
                bindPausedDiffusionId(pausedDiffusionIdObservable)
                bindDiffusionPlayClickListener(onDiffusionPlayToggleClickListener)
            }
        }
    }

    private fun createProgressViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ProgressViewHolder {
        val binding = ItemViewProgressBinding.inflate(inflater, parent, false)
        return ProgressViewHolder(binding)
    }

    private fun createErrorViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FeedErrorViewHolder {
        val binding = ItemViewFeedErrorBinding.inflate(inflater, parent, false)
        // The retry callback goes straight to the holder. The error kind and spinner are set
        // later, on each bind, from loadingState.
        return FeedErrorViewHolder(
            binding,
            onRetryClickListener
        )
    }

    private fun createArticleViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        preset: ImageUrlTools.Preset
    ): ArticleViewHolder {
        val binding = ItemViewArticleBinding.inflate(inflater, parent, false)
        // The holder is passed into its own click listener, so the listener reads the holder's
        // current bindingAdapterPosition at click time rather than a position fixed at creation.
        return ArticleViewHolder(binding, preset).apply {
            setArticleClickListener(createArticleClickListener(this))
        }
    }

    private fun createArticleLocalizedViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        preset: ImageUrlTools.Preset
    ): ArticleLocalizedViewHolder {
        val binding = ItemViewArticleLocalizedBinding.inflate(inflater, parent, false)
        return ArticleLocalizedViewHolder(binding, preset).apply {
            setArticleClickListener(createArticleLocalizedClickListener(this))
        }
    }

    private fun createArticleEventViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        preset: ImageUrlTools.Preset
    ): ArticleEventViewHolder {
        // Event and video rows reuse the plain article layout binding; only the holder class and
        // its click routing differ.
        val binding = ItemViewArticleBinding.inflate(inflater, parent, false)
        return ArticleEventViewHolder(binding, preset).apply {
            setArticleClickListener(createArticleEventClickListener(this))
        }
    }

    private fun createArticleVideoViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        preset: ImageUrlTools.Preset
    ): ArticleVideoViewHolder {
        val binding = ItemViewArticleBinding.inflate(inflater, parent, false)
        return ArticleVideoViewHolder(binding, preset).apply {
            setArticleClickListener(createArticleVideoClickListener(this))
        }
    }

    private fun createArticleClickListener(
        holder: ArticleViewHolder
    ): Function1<ActualityItem, Unit> {
        // Clicks are ignored when the item is not an ArticleItem or the holder has no adapter
        // position, as while its row is being removed. Example: a click on the row at position 4
        // sends the item id, position 4 and the thumbnail preset for TYPE_ARTICLE.
        return { item ->
            if (item is ArticleItem && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onArticleClickListener(
                    ArticleClickEvent(
                        articleId = item.id,
                        extras = mapOf(),
                        preset = getItemViewPreset(getItemViewType(holder.bindingAdapterPosition)),
                        position = holder.bindingAdapterPosition,
                        isInFolder = false
                    )
                )
            }
        }
    }

    private fun createArticleLocalizedClickListener(
        holder: ArticleLocalizedViewHolder
    ): Function1<ActualityItem, Unit> {
        // Localized article clicks go to onArticleClickListener, the same callback as plain
        // articles. onLocalArticleClickListener is used only by the localized live holder.
        return { item ->
            if (item is ArticleLocalizedItem && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onArticleClickListener(
                    ArticleClickEvent(
                        articleId = item.id,
                        extras = mapOf(),
                        preset = getItemViewPreset(getItemViewType(holder.bindingAdapterPosition)),
                        position = holder.bindingAdapterPosition,
                        isInFolder = false
                    )
                )
            }
        }
    }

    private fun createArticleEventClickListener(
        holder: ArticleEventViewHolder
    ): Function1<ActualityItem, Unit> {
        // Event articles are the only article kind routed to onArticleEventClickListener.
        return { item ->
            if (item is ArticleEventItem && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onArticleEventClickListener(
                    ArticleClickEvent(
                        articleId = item.id,
                        extras = mapOf(),
                        preset = getItemViewPreset(getItemViewType(holder.bindingAdapterPosition)),
                        position = holder.bindingAdapterPosition,
                        isInFolder = false
                    )
                )
            }
        }
    }

    private fun createArticleVideoClickListener(
        holder: ArticleVideoViewHolder
    ): Function1<ActualityItem, Unit> {
        // Video articles also go to onArticleClickListener; only the item type check sets this
        // listener apart from the plain one.
        return { item ->
            if (item is ArticleVideoItem && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onArticleClickListener(
                    ArticleClickEvent(
                        articleId = item.id,
                        extras = mapOf(),
                        preset = getItemViewPreset(getItemViewType(holder.bindingAdapterPosition)),
                        position = holder.bindingAdapterPosition,
                        isInFolder = false
                    )
                )
            }
        }
    }

    private fun createLiveLocalizedViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LiveLocalizedViewHolder {
        val binding = ItemViewLiveLocalizedBinding.inflate(inflater, parent, false)
        // This holder receives onLocalArticleClickListener directly, so its click events are built
        // inside the holder, not here.
        return LiveLocalizedViewHolder(binding, onLocalArticleClickListener)
    }

    private fun createFoldersViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = ItemViewFoldersBinding.inflate(inflater, parent, false)
        // The lambda receives the clicked folder and always reports the cover preset, whatever the
        // folder row's view type.
        return FoldersViewHolder(binding) {
            onFolderClickListener(
                FolderClickEvent(
                    folderId = it.id,
                    folderName = it.title,
                    extras = mapOf(),
                    preset = ImageUrlTools.Preset.HOME_COVER,
                    placeholders = mapOf()
                )
            )
        }
    }

    private fun createDiffusionViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): DiffusionViewHolder {
        val binding = ItemViewDiffusionBinding.inflate(inflater, parent, false)
        return DiffusionViewHolder(binding, onDiffusionClickListener).apply {
            // Every diffusion holder kind gets the same three subjects, so one set call fans out
            // to all of them. onDiffusionPlayToggleClickListener is read now, and a later
            // assignment does not reach this holder.
            bindPlayingDiffusionId(playingDiffusionIdObservable)
            bindBufferingDiffusionId(bufferingDiffusionIdObservable)
            bindPausedDiffusionId(pausedDiffusionIdObservable)
            bindDiffusionPlayClickListener(onDiffusionPlayToggleClickListener)
        }
    }

    private fun createHighlightDiffusionViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        preset: ImageUrlTools.Preset
    ): DiffusionHighlightViewHolder {
        val binding = ItemViewDiffusionHighlightBinding.inflate(inflater, parent, false)
        // Only the highlight holder takes a preset, and for TYPE_DIFFUSION_HIGHLIGHT
        // getItemViewPreset always yields the cover preset.
        return DiffusionHighlightViewHolder(binding, preset, onDiffusionClickListener).apply {
            bindPlayingDiffusionId(playingDiffusionIdObservable)
            bindBufferingDiffusionId(bufferingDiffusionIdObservable)
            bindPausedDiffusionId(pausedDiffusionIdObservable)
            bindDiffusionPlayClickListener(onDiffusionPlayToggleClickListener)
        }
    }

    private fun bindDirectLiveViewHolder(holder: DirectLiveViewHolder, i: Int) {
        // Each bind helper re-checks the item class with a safe cast and returns without binding
        // on a mismatch. A mismatch, for example after the list was edited without a notify,
        // leaves the holder showing its previous content.
        val item = actualities[i] as? DirectLiveItem ?: return

        holder.bind(
            item
        )
    }

    private fun bindSectionViewHolder(holder: SectionViewHolder, i: Int) {
        val item = actualities[i] as? SectionItem ?: return
        // The section and engage holders take only the title, not the whole item.
        holder.bind(item.title)
    }

    private fun bindDailyViewHolder(holder: DailyViewHolder, i: Int) {
        val item = actualities[i] as? DailyItem ?: return
        holder.bind(item)
    }

    private fun bindEngageViewHolder(holder: EngageViewHolder, i: Int) {
        val item = actualities[i] as? EngageItem ?: return
        holder.bind(item.title)
    }

    private fun bindLiveNowViewHolder(holder: FoldersViewHolder, i: Int) {
        val item = actualities[i] as? FoldersItem ?: return
        holder.bind(item)
    }

    private fun bindLiveTodayViewHolder(holder: TodayViewHolder, i: Int) {
        val item = actualities[i] as? TodayItem ?: return
        holder.bind(item)
    }

    private fun bindErrorViewHolder(holder: FeedErrorViewHolder) {
        // The error kind and spinner visibility come from loadingState. LOADING is not mapped to
        // this holder by getItemViewType; if it gets here, it falls to the else branch, which
        // returns before the subject is bound.
        when (loadingState) {
            State.NETWORK_ERROR -> holder.run {
                setNetworkError()
                setLoading(false)
            }
            State.NETWORK_ERROR_LOADING -> holder.run {
                setNetworkError()
                setLoading(true)
            }
            State.SERVER_ERROR -> holder.run {
                setServerError()
                setLoading(false)
            }
            State.SERVER_ERROR_LOADING -> holder.run {
                setServerError()
                setLoading(true)
            }
            State.NOT_LOADING -> holder.run {
                // Binding the footer in NOT_LOADING is what asks for more content. Every rebind of
                // this row in that state, such as the one resetLoadingState triggers, emits again.
                moreObservable.onNext(Unit)
                setLoading(false)
            }
            else -> return
        }.also {
            // Runs after each error or NOT_LOADING branch. In NOT_LOADING, the emission above is
            // sent before the holder is handed the subject.
            holder.bind(moreObservable)
        }
    }

    private fun bindArticleViewHolder(holder: ArticleViewHolder, i: Int) {
        val item = actualities[i] as? ArticleItem ?: return
        holder.bindArticle(item)
    }

    private fun bindArticleLocalizedViewHolder(holder: ArticleLocalizedViewHolder, i: Int) {
        val item = actualities[i] as? ArticleLocalizedItem ?: return
        holder.bindArticle(item)
    }

    private fun bindArticleEventViewHolder(holder: ArticleEventViewHolder, i: Int) {
        val item = actualities[i] as? ArticleEventItem ?: return
        holder.bindArticle(item)
    }

    private fun bindArticleVideoViewHolder(holder: ArticleVideoViewHolder, i: Int) {
        val item = actualities[i] as? ArticleVideoItem ?: return
        holder.bindArticle(item)
    }

    private fun bindLocalizedLiveViewHolder(holder: LiveLocalizedViewHolder, i: Int) {
        val item = actualities[i] as? LocalActualitiesItem ?: return
        holder.bindArticle(item)
    }

    private fun bindDiffusionViewHolder(holder: DiffusionViewHolder, i: Int) {
        val item = actualities[i] as? DiffusionItem ?: return
        holder.bind(item)
        // The starting play and buffering look comes from the subjects' current values; the paused
        // subject is not compared here. Example: after setPlayingDiffusionId with some id, only
        // rows whose item.id equals it bind as playing.
        holder.bindPlayerStatePlaying(item.id == playingDiffusionIdObservable.value)
        holder.bindPlayerStateBuffering(item.id == bufferingDiffusionIdObservable.value)
    }

    private fun bindDiffusionLastNewsReplayViewHolder(
        holder: DiffusionLastNewsReplayViewHolder,
        i: Int
    ) {
        // Same state snapshot as the plain diffusion bind, applied to the TYPE_DIFFUSION_MEA
        // holder.
        val item = actualities[i] as? DiffusionItem ?: return
        holder.bind(item)
        holder.bindPlayerStatePlaying(item.id == playingDiffusionIdObservable.value)
        holder.bindPlayerStateBuffering(item.id == bufferingDiffusionIdObservable.value)
    }

    private fun bindDiffusionHighlightViewHolder(holder: DiffusionHighlightViewHolder, i: Int) {
        // Same snapshot for highlight cards, including any diffusion placed at position 0.
        val item = actualities[i] as? DiffusionItem ?: return
        holder.bind(item)
        holder.bindPlayerStatePlaying(item.id == playingDiffusionIdObservable.value)
        holder.bindPlayerStateBuffering(item.id == bufferingDiffusionIdObservable.value)
    }

    fun showNetworkError() {
        loadingState = State.NETWORK_ERROR
        // Rebinds the last row so it switches to the error holder. That row is the footer whenever
        // getItemCount counts one, which is when the list is empty or hasMore is true.
        notifyItemChanged(itemCount - 1)
    }

    fun showServerError() {
        loadingState = State.SERVER_ERROR
        notifyItemChanged(itemCount - 1)
    }

    fun showLoading(showPlaceholder: Boolean) {
        // Keeps an error's kind and only toggles its spinner; any other state becomes LOADING.
        // Example: NETWORK_ERROR with showPlaceholder true becomes NETWORK_ERROR_LOADING, and the
        // footer stays an error row with a spinner. NOT_LOADING becomes LOADING, and the footer
        // turns into the progress row.
        loadingState = when (loadingState) {
            State.NETWORK_ERROR, State.NETWORK_ERROR_LOADING ->
                if (showPlaceholder) State.NETWORK_ERROR_LOADING else State.NETWORK_ERROR
            State.SERVER_ERROR, State.SERVER_ERROR_LOADING ->
                if (showPlaceholder) State.SERVER_ERROR_LOADING else State.SERVER_ERROR
            else -> State.LOADING
        }
        notifyItemChanged(itemCount - 1)
    }

    fun resetLoadingState() {
        // Moving to NOT_LOADING makes the footer an error-type row again, and its bind emits on
        // moreObservable.
        loadingState = State.NOT_LOADING
        notifyItemChanged(itemCount - 1)
    }

    fun setPlayingDiffusionId(diffusionId: String) {
        // Pushing an id does not rebind rows. Rows change only through what each holder does with
        // the subject, or on their next bind.
        playingDiffusionIdObservable.onNext(diffusionId)
    }

    fun setPausedDiffusionId(diffusionId: String) {
        // The paused id is only handed to holders; the adapter's own binds never read it.
        pausedDiffusionIdObservable.onNext(diffusionId)
    }

    fun setBufferingDiffusionId(diffusionId: String) {
        bufferingDiffusionIdObservable.onNext(diffusionId)
    }

    fun unsetBufferingDiffusionId() {
        // Pushes the sentinel rather than completing the subject, so the subject can still carry
        // later ids.
        bufferingDiffusionIdObservable.onNext(DIFFUSION_ID_NONE)
    }

    fun unsetDiffusionId() {
        // Only clears the playing id; the buffering and paused values stay as they were.
        playingDiffusionIdObservable.onNext(DIFFUSION_ID_NONE)
    }

    /**
     * Each _LOADING variant is an error shown together with a spinner, and showLoading moves
     * between an error and its loading variant.
     */
    enum class State {
        NOT_LOADING,
        LOADING,
        SERVER_ERROR, SERVER_ERROR_LOADING,
        NETWORK_ERROR, NETWORK_ERROR_LOADING
    }
}
