/*
 * Shows the Replay tab as one mixed RecyclerView list built from `actualities`. Each item's class,
 * and for a diffusion whether it has a date, picks a view type, and that view type picks both the
 * holder layout and how it is bound. Click and retry listeners are handed to holders when they are
 * created. Playback state takes a separate path: the setters post diffusion ids into LiveData that
 * each diffusion holder observes with the parent lifecycle, so rows already on screen update
 * without a rebind. Binding a row also applies the current playing and buffering values.
 */
package com.talviren.radio.francebleu.android.present.screen.home.replay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemNoDataBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDayHeaderBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionReplayBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFeedErrorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewProgressBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewReplayHighlightsBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSectionBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewSeparatorBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewYourBleuBinding
import com.talviren.radio.francebleu.android.present.modelui.SectionUI
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.FeedErrorViewHolderNoRx
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.ProgressViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.adapter.viewholder.RetryClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.PlayDiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.ShowHighlightClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.YourBlueClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder.HeaderDayViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder.ReplayDiffusionViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder.ShowsCarouselViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.replay.adapter.viewholder.YourBlueViewHolder
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayActualityDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ReplayDiffusionDto
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.RequestStateItem
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.ShowHighlightList
import com.talviren.radio.francebleu.android.present.screen.home.replay.model.YourBlueItem
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.NoDataViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SectionViewHolder
import com.talviren.radio.francebleu.android.present.view.adapter.viewholder.SeparatorViewHolder

/**
 * Adapter associated to "Replay" tab
 */
class ReplayAdapter(
	private val showHighlightClickListener: ShowHighlightClickListener?,
	private val yourBlueClickListener: YourBlueClickListener?,
	private val diffusionClickListener: DiffusionClickListener,
	private val retryClickListener: RetryClickListener,
	private val playDiffusionClickListener: PlayDiffusionClickListener,
	private val parentLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Backing list for every count, view type and bind lookup. It is public and mutable, so
	 * changes made to it directly bypass newData and need their own notify call.
	 */
	var actualities: MutableList<ReplayActualityDto> = mutableListOf()
	/**
	 * Playing id starts at the DIFFUSION_ID_NONE sentinel, while the buffering and paused ids
	 * start with no value at all.
	 */
	private val playingDiffusionIdLiveData = MutableLiveData(DIFFUSION_ID_NONE)
	private val bufferingDiffusionIdLiveData = MutableLiveData<String>()
	private val pausedDiffusionIdLiveData = MutableLiveData<String>()

	override fun getItemCount(): Int = actualities.size

	override fun getItemViewType(position: Int): Int {
		// A ReplayDiffusionDto with a date becomes a diffusion row, and one whose date is null
		// becomes a day header. Any class not listed here falls to TYPE_SEPARATOR, so an
		// unexpected item shows as a separator rather than failing.
		return when (val item = actualities[position]) {
			is ReplayDiffusionDto -> if (item.date != null) TYPE_DIFFUSION else TYPE_DAY
			is ShowHighlightList -> TYPE_SHOWS
			is SectionUI -> TYPE_SECTION
			is YourBlueItem -> TYPE_YOUR_BLUE
			is RequestStateItem.Loading -> TYPE_REQUEST_STATE_LOADING
			is RequestStateItem.Error -> TYPE_REQUEST_STATE_ERROR
			is RequestStateItem.ErrorLoading -> TYPE_REQUEST_STATE_ERROR_LOADING
			is RequestStateItem.NoData -> TYPE_REQUEST_STATE_NO_DATA
			else -> TYPE_SEPARATOR
		}
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)

		// The fallback branch is only a default, because getItemViewType returns nothing outside
		// the listed constants.
		return when (viewType) {
			TYPE_DIFFUSION -> createReplayDiffusionViewHolder(layoutInflater, parent)
			TYPE_DAY -> createReplayDayViewHolder(layoutInflater, parent)
			TYPE_SHOWS -> {
				val binding = ItemViewReplayHighlightsBinding.inflate(layoutInflater, parent, false)
				ShowsCarouselViewHolder(binding, showHighlightClickListener)
			}
			TYPE_SECTION -> {
				val binding = ItemViewSectionBinding.inflate(layoutInflater, parent, false)
				SectionViewHolder(binding)
			}
			TYPE_SEPARATOR -> {
				val binding = ItemViewSeparatorBinding.inflate(layoutInflater, parent, false)
				SeparatorViewHolder(binding)
			}
			TYPE_YOUR_BLUE -> {
				val binding = ItemViewYourBleuBinding.inflate(layoutInflater, parent, false)
				YourBlueViewHolder(binding, yourBlueClickListener)
			}
			TYPE_REQUEST_STATE_LOADING -> createProgressViewHolder(layoutInflater, parent)
			TYPE_REQUEST_STATE_ERROR -> createErrorViewHolder(layoutInflater, parent)
			// Uses the same error layout as TYPE_REQUEST_STATE_ERROR, but passes isLoading as
			// true.
			TYPE_REQUEST_STATE_ERROR_LOADING -> createErrorViewHolder(
				layoutInflater,
				parent,
				true
			)
			TYPE_REQUEST_STATE_NO_DATA -> {
				val binding = ItemNoDataBinding.inflate(layoutInflater, parent, false)
				NoDataViewHolder(binding)
			}
			else -> {
				val binding = ItemViewSectionBinding.inflate(layoutInflater, parent, false)
				SectionViewHolder(binding)
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The hard casts below rely on getItemViewType having chosen the holder from the item at
		// this same position. For example, a SectionViewHolder exists here only because that item
		// was a SectionUI.
		when (holder) {
			is ReplayDiffusionViewHolder -> bindReplayDiffusionViewHolder(holder, position)
			is HeaderDayViewHolder -> bindDayViewHolder(holder, position)
			is SectionViewHolder -> {
				holder.bind((actualities[position] as SectionUI).title)
			}
			is ShowsCarouselViewHolder -> {
				holder.bind(actualities[position] as ShowHighlightList)
			}
			is YourBlueViewHolder -> {
				holder.bind()
			}
			is FeedErrorViewHolderNoRx -> {
				holder.bind()
			}
			is ProgressViewHolder -> {}
			is NoDataViewHolder -> {}
		}
	}

	/**
	 * An empty list is ignored and the previous content stays on screen. A non-empty list replaces
	 * everything and triggers a full redraw instead of per-item change events.
	 */
	fun newData(actualities: List<ReplayActualityDto>) {
		if (actualities.isNotEmpty()) {
			this.actualities.clear()
			this.actualities.addAll(actualities)
			notifyDataSetChanged()
		}
	}

	/**
	 * postValue may be called from any thread, and the value reaches observers later on the main
	 * thread. If several ids are posted before that dispatch, only the last one is delivered.
	 */
	fun setPlayingDiffusionId(diffusionId: String) {
		playingDiffusionIdLiveData.postValue(diffusionId)
	}

	fun setPausedDiffusionId(diffusionId: String) {
		pausedDiffusionIdLiveData.postValue(diffusionId)
	}

	fun setBufferingDiffusionId(diffusionId: String) {
		bufferingDiffusionIdLiveData.postValue(diffusionId)
	}

	/**
	 * Resets buffering to the sentinel rather than clearing it to null.
	 */
	fun unsetBufferingDiffusionId() {
		bufferingDiffusionIdLiveData.postValue(DIFFUSION_ID_NONE)
	}

	private fun createProgressViewHolder(
		layoutInflater: LayoutInflater,
		parent: ViewGroup
	): ProgressViewHolder {
		val binding = ItemViewProgressBinding.inflate(layoutInflater, parent, false)
		return ProgressViewHolder(binding)
	}

	/**
	 * isLoading defaults to false, so only the ERROR_LOADING view type passes true.
	 */
	private fun createErrorViewHolder(
		layoutInflater: LayoutInflater,
		parent: ViewGroup,
		isLoading: Boolean = false
	): FeedErrorViewHolderNoRx {
		val binding = ItemViewFeedErrorBinding.inflate(layoutInflater, parent, false)
		return FeedErrorViewHolderNoRx(binding, isLoading, retryClickListener)
	}

	private fun createReplayDiffusionViewHolder(
		layoutInflater: LayoutInflater,
		parent: ViewGroup
	): ReplayDiffusionViewHolder {
		val binding = ItemViewDiffusionReplayBinding.inflate(layoutInflater, parent, false)
		return ReplayDiffusionViewHolder(binding, diffusionClickListener, playDiffusionClickListener)
			.apply {
				bindPlayingDiffusionId(parentLifecycleOwner, playingDiffusionIdLiveData)
				bindPausedDiffusionId(parentLifecycleOwner, pausedDiffusionIdLiveData)
				bindBufferingDiffusionId(parentLifecycleOwner, bufferingDiffusionIdLiveData)
			}
	}

	private fun createReplayDayViewHolder(
		layoutInflater: LayoutInflater,
		parent: ViewGroup
	): HeaderDayViewHolder {
		val binding = ItemViewDayHeaderBinding.inflate(layoutInflater, parent, false)
		return HeaderDayViewHolder(binding)
	}

	private fun bindReplayDiffusionViewHolder(holder: ReplayDiffusionViewHolder, position: Int) {
		(actualities[position] as? ReplayDiffusionDto)?.let {
			holder.bind(it)
			// A recycled holder may still show the state of its previous item, so the current
			// playing and buffering values are applied again for this item's id at bind time.
			holder.bindPlayerStatePlaying(playingDiffusionIdLiveData.value == it.id)
			holder.bindPlayerStateBuffering(bufferingDiffusionIdLiveData.value == it.id)
		}
	}

	private fun bindDayViewHolder(holder: HeaderDayViewHolder, position: Int) {
		(actualities[position] as? ReplayDiffusionDto)?.let { item ->
			item.date?.let { holder.bindDayTitle(it) }
		}
	}

	companion object {
		/**
		 * View type ids. Each must stay distinct, because getItemViewType and onCreateViewHolder
		 * match on them.
		 */
		private const val TYPE_DIFFUSION = 20
		private const val TYPE_DAY = 21
		private const val TYPE_SHOWS = 30
		private const val TYPE_SECTION = 40
		private const val TYPE_SEPARATOR = 50
		private const val TYPE_YOUR_BLUE = 60

		private const val TYPE_REQUEST_STATE_LOADING = 70
		private const val TYPE_REQUEST_STATE_ERROR = 71
		private const val TYPE_REQUEST_STATE_ERROR_LOADING = 72
		private const val TYPE_REQUEST_STATE_NO_DATA = 73

		/**
		 * Sentinel meaning no diffusion. It is the initial playing id and the value that
		 * unsetBufferingDiffusionId posts.
		 */
		private const val DIFFUSION_ID_NONE = ""
	}
}
