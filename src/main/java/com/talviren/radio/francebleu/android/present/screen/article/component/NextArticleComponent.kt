/*
 * Shows a "next article" card with a title, a when-date, a thumbnail, a source icon and an
 * optional location, or hides itself entirely when there is no article. updateArticle fills the
 * inflated binding and stores the article id as the click zone's tag. The click handler set up in
 * init reads that tag back at click time and hands it to onArticleClickListener. updateTitle sets
 * the section heading on its own, apart from the article content.
 */
package com.talviren.radio.francebleu.android.present.screen.article.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.databinding.ComponentNextArticleBinding
import com.talviren.radio.francebleu.android.present.glide.customLoad
import com.talviren.radio.francebleu.android.present.screen.main.NextArticle
import com.talviren.radio.francebleu.android.present.util.extension.accessibilityHeading
import com.talviren.radio.francebleu.android.present.util.extension.setTextElseGone
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import java.util.Calendar

/**
 * Displays the next article title and image or nothing.
 */
class NextArticleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views to this LinearLayout straight
     * away, so the binding's views are usable from init onwards.
     */
    private val binding: ComponentNextArticleBinding = ComponentNextArticleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives the clicked article's id; while it is null, clicks are ignored.
     */
    var onArticleClickListener: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        setBackgroundResource(R.color.grey_50)

        binding.tvSection.accessibilityHeading()

        // The id is read from the tag when the click happens rather than captured here, so this
        // one listener serves every article bound later; before any article is bound the tag is
        // not a String and the click does nothing.
        binding.articleZoneClick.setOnClickListener {
            (it.tag as? String)?.let { articleId ->
                onArticleClickListener?.invoke(articleId)
            }
        }
    }

    fun updateTitle(@StringRes titleId: Int) {
        binding.tvSection.setText(resources.getString(titleId))
    }

    /**
     * Updates the component depending on the new state
     */
    fun updateArticle(article: NextArticle?) {
        // A null article only hides the component, leaving the previous views and tag in place, so
        // showing it again requires a non-null article to rebind everything.
        when (article) {
            null -> {
                // Hide the component
                visibility = GONE
            }
            else -> {
                // Show the component
                visibility = VISIBLE

                // Display title
                binding.tvTitleNextArticle.text = article.title

                // Display date
                bindWhenDate(article.startTime)

                // Display image
                bindArticleImage(article.idImage)

                // Click listener
                binding.articleZoneClick.tag = article.id

                // Source icon
                binding.itemViewArticleSource.setImageDrawable(ContextCompat.getDrawable(context, article.sourceUi.icon))

                // Location if any
                binding.tvThemeNextArticle.setTextElseGone(article.location)
            }
        }
    }

    /**
     * Displays the article image.
     *
     * @param coverImage the image to display as defined in the domain article
     */
    private fun bindArticleImage(coverImage: String?) {
        Glide.with(context).customLoad(coverImage, ImageUrlTools.Preset.HOME_THUMBNAIL).into(binding.ivNextArticle)
    }

    /**
     * Format and display the "When" datetime
     */
    private fun bindWhenDate(date: Long?) {
        // The current time is read on each bind, so the when text is relative to the moment
        // updateArticle runs and is not refreshed while the card stays on screen.
        val whenDateText = DateTextUtils.generateWhenDateText(context, date, Calendar.getInstance().time.time)
        binding.tvNextArticleWhen.setTextElseGone(whenDateText)
    }
}
