/*
 * Shows a mixed list of ItemUi values in a RecyclerView, choosing one of five layouts per item and
 * building the matching view holder with its click listeners. The layout resource id is used as
 * the view type, so getItemViewType and onCreateViewHolder must list the same layouts. The item
 * list and the current playback info are shared by all rows. addItems replaces the list and
 * updatePlayerState replaces the playback info, and each one redraws every row. Only the two
 * diffusion holders receive the playback info when they are bound.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewArticleMeaBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionMeaBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewDiffusionUiBinding
import com.talviren.radio.francebleu.android.present.databinding.ItemViewFolderMeaBinding
import com.talviren.radio.francebleu.android.present.screen.common.ArticleClickListener
import com.talviren.radio.francebleu.android.present.screen.common.FolderClickListener
import com.talviren.radio.francebleu.android.present.screen.home.replay.DiffusionClickListener
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.ArticleUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.DiffusionUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.MeaArticleUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.MeaDiffusionUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.MeaFolderUi

class ItemUiAdapter(
    private val diffusionClickListener: DiffusionClickListener,
    private val playDiffusionPlayClickListener: DiffusionPlayClickListener,
    private val articleClickListener: ArticleClickListener,
    private val folderClickListener: FolderClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter and refilled only through addItems, which replaces the whole content
     * rather than appending to it.
     */
    private val items = mutableListOf<ItemUi>()

    /**
     * Stays null until updatePlayerState is first called, so before that no diffusion row is
     * matched as playing.
     */
    private var playingId: String? = null
    /**
     * Starts at 1 and is passed unchanged to the diffusion holders; this adapter never reads the
     * number itself.
     */
    private var playerState = 1

    override fun getItemCount(): Int = items.size

    /**
     * Because this when is an expression with no else branch, it compiles only while it covers
     * every ItemUi case, so adding a new kind forces a branch here, then in onCreateViewHolder and
     * onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is MeaDiffusionUi -> R.layout.item_view_diffusion_mea
            is DiffusionUi -> R.layout.item_view_diffusion_ui
            is MeaArticleUi -> R.layout.item_view_article_mea
            is ArticleUi -> R.layout.item_view_article
            is MeaFolderUi -> R.layout.item_view_folder_mea
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Both diffusion holders get the row click listener and the play button listener;
            // article and folder holders get only their own listener.
            R.layout.item_view_diffusion_mea -> DiffusionMeaViewHolder(
                binding = ItemViewDiffusionMeaBinding.inflate(inflater, parent, false),
                diffusionClickListener = diffusionClickListener,
                playDiffusionPlayClickListener = playDiffusionPlayClickListener
            )
            R.layout.item_view_diffusion_ui -> DiffusionUiViewHolder(
                binding = ItemViewDiffusionUiBinding.inflate(inflater, parent, false),
                diffusionClickListener = diffusionClickListener,
                playDiffusionPlayClickListener = playDiffusionPlayClickListener
            )
            R.layout.item_view_article_mea -> ArticleUiMeaViewHolder(
                binding = ItemViewArticleMeaBinding.inflate(inflater, parent, false),
                articleClickListener = articleClickListener,
            )
            R.layout.item_view_folder_mea -> FolderMeaViewHolder(
                binding = ItemViewFolderMeaBinding.inflate(inflater, parent, false),
                folderClickListener = folderClickListener,
            )
            R.layout.item_view_article -> ArticleUiViewHolder(
                binding = ItemViewArticleBinding.inflate(inflater, parent, false),
                articleClickListener = articleClickListener,
            )
            else -> throw Exception()
        }
    }

    /**
     * The casts below hold because each holder was created from the view type that getItemViewType
     * derived from the item at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DiffusionMeaViewHolder -> holder.bind(
                diffusion = items[position] as MeaDiffusionUi,
                playingId = playingId,
                playerState = playerState
            )
            is DiffusionUiViewHolder -> holder.bind(
                diffusion = items[position] as DiffusionUi,
                playingId = playingId,
                playerState = playerState
            )
            is ArticleUiMeaViewHolder -> holder.bind(items[position] as MeaArticleUi)
            is ArticleUiViewHolder -> holder.bind(items[position] as ArticleUi)
            is FolderMeaViewHolder -> holder.bind(items[position] as MeaFolderUi)
        }
    }

    /**
     * Clears before adding, so passing an empty list empties the adapter. Because
     * notifyDataSetChanged is used, every row is rebound without change animations.
     */
    fun addItems(items: List<ItemUi>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row, not just the old and new playing ones, so each diffusion holder can
     * compare its id against the new playingId.
     */
    fun updatePlayerState(playingId: String, playerState: Int) {
        this.playingId = playingId
        this.playerState = playerState
        notifyDataSetChanged()
    }
}
