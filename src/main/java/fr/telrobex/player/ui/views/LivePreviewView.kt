/*
 * Shows a thumbnail, title and subtitle for the programme under the timeshift seekbar position
 * while the user drags. The host calls setSeekbar and updatePrograms first. updatePrograms stores
 * the programme list and the server delay and prefetches every image. On each seek, updatePosition
 * runs on the view's message queue: it slides the three children to follow the thumb, then shows
 * the matching programme or fades the preview out. visibleNextSeek makes the next position update
 * switch the view to VISIBLE.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.imageview.ShapeableImageView
import com.squareup.picasso.Picasso
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TilesUtils
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.utils.MetadataTitles
import fr.telrobex.player.utils.MetadataUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime

@InternalApi
class LivePreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through setSeekbar before any updatePosition block runs. Otherwise the lateinit
     * access throws when the posted code executes.
     */
    private lateinit var seekbar: TimeshiftSeekbar
    private lateinit var imageView: ShapeableImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView

    private var visibleNextSeek = false
    /**
     * Stays 0 on TV devices, so no horizontal controller space is subtracted there.
     */
    private var controllerHorizontalSpace: Int = 0
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    private var programList: List<BroadcastTime> = emptyList()
    private var serverDelay: Long = 0

    init {
        inflateUI()
    }

    /**
     * updateDimensions calls this again, so dimension resources are re-read while the seekbar,
     * programme list and delay are kept.
     */
    private fun inflateUI() {
        LayoutInflater.from(context).inflate(R.layout.ftv_player_live_preview_view, this)
        orientation = VERTICAL
        gravity = Gravity.START
        imageView = findViewById(R.id.ftv_player_live_preview_image)
        titleView = findViewById(R.id.ftv_player_live_preview_title)
        subtitleView = findViewById(R.id.ftv_player_live_preview_subtitle)
        controllerHorizontalSpace = if (DeviceUtil.isTVDevice(context)) 0 else
            resources.getDimensionPixelSize(R.dimen.ftv_player_controller_horizontal_space)
        imageWidth = resources.getDimensionPixelSize(R.dimen.ftv_player_live_preview_image_width)
        imageHeight = resources.getDimensionPixelSize(R.dimen.ftv_player_live_preview_image_height)
    }

    fun setSeekbar(seekbar: TimeshiftSeekbar) {
        this.seekbar = seekbar
    }

    fun onStartTrackingTouch() {
        visibleNextSeek = true
    }

    fun onStopTrackingTouch() {
        visibleNextSeek = false
        visibility = View.GONE
    }

    /**
     * Unlike onStopTrackingTouch, this arms visibleNextSeek, so the next updatePosition makes the
     * preview visible again.
     */
    fun hide() {
        visibility = View.GONE
        visibleNextSeek = true
    }

    fun updatePrograms(broadcastTime: List<BroadcastTime>, serverDelay: Long) {
        programList = broadcastTime
        this.serverDelay = serverDelay
        for (program in broadcastTime) {
            // fetch downloads each image at the preview size into Picasso's caches without a
            // target, before the user reaches it.
            Picasso.get().load(program.imageUrl).resize(imageWidth, imageHeight).fetch()
        }
    }

    fun updateDimensions() {
        removeAllViews()
        inflateUI()
    }

    /**
     * Returns the result of post, which reports only whether the block was queued, not whether a
     * programme was found.
     */
    fun updatePosition(seekPosition: Int, seekMax: Int): Boolean {
        return post {
            if (visibleNextSeek) {
                visibility = View.VISIBLE
                visibleNextSeek = false
            }

            // X position of the current seek progress
            val leftOffset = TimeshiftUtil.convertProgressToXPosition(seekbar, seekPosition)

            val xTranslation = TilesUtils.calculateXTranslation(
                leftOffset,
                seekbar,
                imageWidth,
                controllerHorizontalSpace,
                seekPosition,
                seekMax,
                width
            )
            // The same offset is applied to all three children so the image and texts stay aligned
            // with each other.
            imageView.translationX = xTranslation.toFloat()
            titleView.translationX = xTranslation.toFloat()
            subtitleView.translationX = xTranslation.toFloat()

            // Program shown at this position
            TimeshiftUtil.getProgramAtPosition(
                programList,
                seekPosition,
                seekMax,
                null,
                serverDelay
            )?.also {
                // Set visibility according to time
                alpha = 1.0f
                updateUI(it)
            } ?: run {
                // With no programme at this position, the view stays VISIBLE but transparent, so a
                // later match shows it again through alpha alone.
                alpha = 0.0f
            }
        }
    }

    /**
     * The placeholder is shown until the image loads. fit defers the load until imageView has been
     * measured, and centerCrop fills it.
     */
    private fun updateUI(time: BroadcastTime) {
        val picassoCreator = Picasso.get()
            .load(time.imageUrl)
            .placeholder(R.drawable.ftv_player_tile_placeholder)
            .fit()
            .centerCrop()

        picassoCreator.into(imageView)

        val epgTitles: MetadataTitles = MetadataUtils.buildEpgTitles(time)

        titleView.text = epgTitles.title
        subtitleView.text = epgTitles.subtitle
    }
}
