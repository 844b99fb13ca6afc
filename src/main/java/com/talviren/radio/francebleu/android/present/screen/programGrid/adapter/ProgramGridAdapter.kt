/*
 * Paged RecyclerView adapter for the program grid, showing program rows and diffusion rows with
 * play controls. Rows are split by depth into two view types, each with its own layout and holder.
 * Playback state is held in five LiveData fields that the owner updates through the setter
 * methods. Each bound holder gets these LiveData to observe with parentLifecycleOwner, plus an
 * initial state read from their current values at bind time.
 */
package com.talviren.radio.francebleu.android.present.screen.programGrid.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.databinding.ItemViewGridDiffusionBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewGridProgramBinding
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.viewholder.GridDiffusionViewHolder
import com.talviren.radio.francebleu.android.present.screen.programGrid.adapter.viewholder.GridProgramViewHolder
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.ProgramGridDto
import com.talviren.radio.francebleu.android.present.screen.programGrid.model.getId

class ProgramGridAdapter(
    var parentLifecycleOwner: LifecycleOwner,
    private val timeshift: Long,
    private val programGridDiffusionPlayButtonClickListener:
    ProgramGridDiffusionPlayButtonClickListener,
    private val diffusionClickListener: DiffusionClickListener,
    private val programGridLivePlayButtonClickListener: ProgramGridLivePlayButtonClickListener
) : PagingDataAdapter<ProgramGridDto, RecyclerView.ViewHolder>(ProgramGridCallBack) {

    /**
     * Shared by all holders, so one update reaches every visible row without a rebind; the
     * diffusion fields hold the id of the affected diffusion.
     */
    private val playingLiveObservable = MutableLiveData<Boolean>()
    private val bufferingLiveObservable = MutableLiveData<Boolean>()
    private val playingDiffusionIdObservable = MutableLiveData<String>()
    private val bufferingDiffusionIdObservable = MutableLiveData<String>()
    private val pausedDiffusionIdObservable = MutableLiveData<String>()

    /**
     * 10 for program
     * 11 for diffusion
     * */
    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, falls to TYPE_DIFFUSION.
        val dto: ProgramGridDto? = getItem(position)
        return if (dto?.depth == 1) {
            TYPE_PROGRAM
        } else {
            TYPE_DIFFUSION
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        when (holder) {
            is GridProgramViewHolder -> bindGridProgramViewHolder(holder, position)
            is GridDiffusionViewHolder -> bindGridDiffusionViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_PROGRAM -> createProgramViewHolder(inflater, parent)
            TYPE_DIFFUSION -> createDiffusionViewHolder(inflater, parent)
            else -> error("viewType $viewType undefined")
        }
    }

    private fun bindGridProgramViewHolder(holder: GridProgramViewHolder, position: Int) {
        // Placeholders are skipped, so the holder is not bound for them.
        val item = getItem(position) ?: return
        holder.bind(item)
        holder.bindPlayingLive(playingLiveObservable)
        holder.bindBufferingLive(bufferingLiveObservable)
        // Only an exact true counts as playing, so a live flag that was never posted reads as
        // stopped.
        holder.bindPlayerStatePlaying(playingLiveObservable.value == true)
    }

    private fun bindGridDiffusionViewHolder(holder: GridDiffusionViewHolder, position: Int) {
        val item = getItem(position) ?: return

        // timeshift is passed unchanged to every diffusion row.
        holder.bind(item, programGridDiffusionPlayButtonClickListener, timeshift)
        holder.bindPlayingDiffusionId(playingDiffusionIdObservable)
        holder.bindPausedDiffusionId(pausedDiffusionIdObservable)
        holder.bindBufferingDiffusionId(bufferingDiffusionIdObservable)
        // Example: when the playing id equals a row's id, only that row starts in the playing
        // state. Every other row starts as not playing until the LiveData it observes changes.
        val isPlaying = item.getId() == playingDiffusionIdObservable.value
        holder.bindPlayerStatePlaying(isPlaying)
        // Buffering is set by matching this row's id against the buffering id.
        holder.bindPlayerStateBuffering(item.getId() == bufferingDiffusionIdObservable.value)
    }

    private fun createProgramViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GridProgramViewHolder {
        val binding = ItemViewGridProgramBinding.inflate(inflater, parent, false)
        return GridProgramViewHolder(
            binding, parentLifecycleOwner, programGridLivePlayButtonClickListener
        )
    }

    private fun createDiffusionViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GridDiffusionViewHolder {
        val binding = ItemViewGridDiffusionBinding.inflate(inflater, parent, false)
        return GridDiffusionViewHolder(
            binding, parentLifecycleOwner, diffusionClickListener
        )
    }

    object ProgramGridCallBack : DiffUtil.ItemCallback<ProgramGridDto>() {
        /**
         * Rows are matched by step id. Contents are compared the same way, so a row whose step id
         * is unchanged is not rebound when new PagingData arrives.
         */
        override fun areItemsTheSame(oldItem: ProgramGridDto, newItem: ProgramGridDto): Boolean {
            return oldItem.step.id == newItem.step.id
        }

        override fun areContentsTheSame(oldItem: ProgramGridDto, newItem: ProgramGridDto): Boolean {
            return oldItem.step.id == newItem.step.id
        }
    }

    fun setLivePlaying() {
        // postValue hands the value to the main thread, so these setters can be called from any
        // thread. If several posts arrive before it runs, only the last one is delivered.
        playingLiveObservable.postValue(true)
    }

    fun setLiveStopped() {
        playingLiveObservable.postValue(false)
    }

    fun hideLiveLoading() {
        bufferingLiveObservable.postValue(false)
    }

    fun showLiveLoading() {
        bufferingLiveObservable.postValue(true)
    }

    fun setPlayingDiffusionId(diffusionId: String) {
        playingDiffusionIdObservable.postValue(diffusionId)
    }

    fun setPausedDiffusionId(diffusionId: String) {
        pausedDiffusionIdObservable.postValue(diffusionId)
    }

    fun setBufferingDiffusionId(diffusionId: String) {
        bufferingDiffusionIdObservable.postValue(diffusionId)
    }

    fun unsetBufferingDiffusionId() {
        // Posts DIFFUSION_ID_NONE rather than null; rows compare it with their own id at bind
        // time.
        bufferingDiffusionIdObservable.postValue(DIFFUSION_ID_NONE)
    }

    fun unsetDiffusionId() {
        // Only the playing id is reset here; the paused id stays as it was last set.
        playingDiffusionIdObservable.postValue(DIFFUSION_ID_NONE)
    }

    companion object {

        private const val TYPE_PROGRAM = 10
        private const val TYPE_DIFFUSION = 11
        private const val DIFFUSION_ID_NONE = ""
    }
}
