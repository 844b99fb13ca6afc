/*
 * Shows a title, an optional subtitle and, for live video, an icon for the current playback, and
 * exposes that text to accessibility services. Callers invoke shouldShow. It fetches titles from
 * MetadataUtils, writes them into the text views through updateTitles, sets the icon through
 * updateImage, and returns whether any title was found so the caller can decide on visibility. The
 * child views are looked up lazily from the layout inflated in init.
 * onInitializeAccessibilityNodeInfo later reads back whatever text shouldShow last wrote.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Picasso
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.extensions.isVisible
import fr.telrobex.player.ui.R
import fr.telrobex.player.utils.MetadataUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime

internal class MetadataView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, so the lookup only finds the child once init has inflated the
     * layout.
     */
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.ftv_player_metadata_image) }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.ftv_player_metadata_title) }
    private val subtitleView: TextView by lazy { findViewById<TextView>(R.id.ftv_player_metadata_subtitle) }
    /**
     * Placed before the title and subtitle in the accessibility text with a space after it; when
     * left empty, that separating space is still present.
     */
    internal var prefixContentDescription = ""

    init {
        // Inflation is skipped in the layout editor preview.
        if (!isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.ftv_player_metadata_view, this)
        }
    }

    /**
     * Return true if content title or description is not empty
     */
    internal fun shouldShow(video: FtvVideo?,
                            time: BroadcastTime?,
                            ftvLiveMetadataListener: LiveMetadataListener?): Boolean {
        // With no video, the views are left untouched and the metadata is reported as not worth
        // showing.
        video ?: return false

        // The titles result may be null, and every use below treats null as no title, no subtitle
        // and nothing to show.
        with(MetadataUtils.getTitles(video, time, ftvLiveMetadataListener)) {
            updateTitles(this?.title, this?.subtitle)
            updateImage(video, ftvLiveMetadataListener, this?.isNotEmpty() ?: false)
            return this?.isNotEmpty() ?: false
        }
    }

    private fun updateImage(video: FtvVideo,
                            ftvLiveMetadataListener: LiveMetadataListener?,
                            hasTitles: Boolean) {

        // The icon appears only for live video that has titles. In that case a drawable resource
        // takes priority over a URL, and with neither the image ends up hidden anyway.
        when (shouldDisplayImageView(video.isLive, hasTitles)) {
            true -> {
                imageView.visibility = View.VISIBLE

                // A resource id of 0 counts as no resource, so the URL is tried next.
                val imageRes = ftvLiveMetadataListener?.icon?.resId?.takeIf { it != 0 }

                if (imageRes != null) {
                    imageView.setImageResource(imageRes)
                } else {
                    val imageUrl = ftvLiveMetadataListener?.icon?.url

                    if (imageUrl != null && imageUrl.isNotEmpty()) {
                        Picasso.get()
                                .load(imageUrl)
                                .fit()
                                .centerInside()
                                .into(imageView)
                    } else {
                        // No usable icon: hide the image
                        imageView.visibility = View.GONE
                    }
                }
            }
            false -> imageView.visibility = View.GONE
        }
    }

    private fun updateTitles(title: String?, description: String?) {
        // When only one text is present it goes into the title view and the subtitle is hidden;
        // for example, a null title with description "Sports" shows "Sports" as the title. When
        // both are present, they appear in separate views.
        if (title.isNullOrEmpty() || description.isNullOrEmpty()) {
            titleView.text = if (title.isNullOrEmpty()) description else title
            subtitleView.visibility = View.GONE
            subtitleView.text = ""
        } else {
            titleView.text = title
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = description
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The subtitle is added only when the title is non-empty; for example, prefix "Live",
        // title "News" and an empty subtitle give "Live News " with a trailing space.
        val description = if (titleView.text.isNullOrEmpty()) "" else "${titleView.text} ${subtitleView.text}"
        info?.text = "$prefixContentDescription $description"
    }

    internal fun isImageVisible(): Boolean {
        return isVisible(this) && isVisible(imageView)
    }

    private fun shouldDisplayImageView(isLive: Boolean, hasTitle: Boolean): Boolean {
        return isLive && hasTitle
    }

}
