/*
 * Renders one Recommendation as a tile: image, texts, an optional label card, a play icon and an
 * optional CSA rating badge. bindData is the only entry point and sets every child from the given
 * recommendation, so calling it again fully rebinds the tile. The program-title text acts as a
 * fallback for the image: it is shown when there is no image URL or when the image fails to load.
 */
package fr.telrobex.player.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.ui.R
import fr.telrobex.player.util.InternalApi

@InternalApi
class RecommendationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Children are looked up lazily, after init has inflated the layout into this view.
     */
    private val titleView by lazy { findViewById<TextView>(R.id.title_view) }
    private val subTitleView by lazy { findViewById<TextView>(R.id.subtitle_view) }
    private val descriptionView by lazy { findViewById<TextView>(R.id.description_view) }
    private val labelView by lazy { findViewById<TextView>(R.id.label_view) }
    private val cardView by lazy { findViewById<CardView>(R.id.card_view) }
    private val imageView by lazy { findViewById<ImageView>(R.id.image_view) }
    private val playIconView by lazy { findViewById<ImageView>(R.id.play_icon_view) }
    private val footerView by lazy { findViewById<TextView>(R.id.footer_view) }
    private val programView by lazy { findViewById<TextView>(R.id.recommendations_program_title) }
    private val csaView by lazy { findViewById<ImageView>(R.id.csa_view) }

    init {
        LayoutInflater.from(context).inflate(R.layout.ftv_recommendation_view, this)
    }

    fun bindData(recommendation: Recommendation, @DrawableRes playIcon: Int) {
        // Set before loading starts; a failed load later makes it visible. For example, a non-null
        // URL whose download fails still ends with the program title showing.
        programView.visibility = if (recommendation.imageUrl == null) VISIBLE else GONE
        // NO_STORE keeps these images out of Picasso's memory cache, and the placeholder shows
        // while the image loads.
        Picasso.get().load(recommendation.imageUrl)
            .memoryPolicy(MemoryPolicy.NO_STORE)
            .fit()
            .placeholder(R.drawable.ftv_player_tile_placeholder)
            .centerCrop()
            .into(imageView, object : Callback {
                override fun onSuccess() {}

                override fun onError(e: Exception?) {
                    programView.visibility = VISIBLE
                }
            })

        titleView.text = recommendation.title
        subTitleView.text = recommendation.subTitle
        descriptionView.text = recommendation.description
        // A null or empty label hides the whole card, not just its text.
        if (recommendation.label.isNullOrEmpty()) {
            cardView.visibility = GONE
        } else {
            labelView.text = recommendation.label
            cardView.visibility = VISIBLE
        }
        // playIcon must be a drawable resource id; RecommendationLayout passes either the
        // listener's custom icon or its own default.
        playIconView.setImageDrawable(ContextCompat.getDrawable(context, playIcon))
        footerView.text = recommendation.footer
        programView.text = recommendation.programTitle

        // With no CSA value the badge is hidden; otherwise both its icon and its accessibility
        // description come from that value.
        if (recommendation.csa == null) {
            csaView.visibility = GONE
        } else {
            csaView.visibility = VISIBLE
            csaView.setImageDrawable(ContextCompat.getDrawable(context, recommendation.csa!!.icon))
            csaView.contentDescription = recommendation.csa!!.contentDescription
        }
    }
}
