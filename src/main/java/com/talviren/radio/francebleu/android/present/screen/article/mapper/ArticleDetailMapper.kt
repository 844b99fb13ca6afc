/*
 * Turns a domain ArticleDto into the ArticleDetailDto used by the article detail screen. It
 * formats the date, builds the authors and credits text from string resources, resolves the theme
 * colour and picks the cover image legend. It also chooses the location string, which for events
 * can come from the geopoint. It is an injected singleton holding a Context only to read
 * resources.
 */
package com.talviren.radio.francebleu.android.present.screen.article.mapper

import android.content.Context
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.ActualityType
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.mapper.getFallbackDrawableId
import com.talviren.radio.francebleu.android.present.screen.article.model.ArticleDetailDto
import com.talviren.radio.francebleu.android.present.screen.articleDetails.models.ThemeColorItem
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ArticleDetailMapper @Inject constructor(private val context: Context) {

    fun transform(article: ArticleDto): ArticleDetailDto {
        // The pattern comes from resources but the locale is fixed to French, so month and day
        // names come out in French whatever the device locale.
        val date = SimpleDateFormat(context.getString(R.string.article_date_format), Locale.FRANCE).format(article.date)
        val authors = PersonalityTextUtils.generateDefaultPersonalitiesText(context, article.authors)
        // Null when there is no themeBleu or no ThemeColorItem has that id; the raw themeBleu is
        // still passed on as theme.
        val theme = article.themeBleu?.let { themeBleu -> ThemeColorItem.values().find { it.id == themeBleu } }
        val content = article.markdown ?: ""
        // Null or blank credits give null instead of a formatted empty string, for example "  "
        // becomes null.
        val credits = article.imageCredits?.takeIf { it.isNotBlank() }?.let { String.format(context.getString(R.string.credits_cover), it) }
        // The legend comes from the first embed whose id matches the cover imageId; it is null
        // when there are no embeds or none match.
        val legend = article.imageEmbeds?.firstOrNull { it.id == article.imageId }?.legend
        return ArticleDetailDto(
            id = article.id,
            imageId = article.imageId,
            imageLegend = legend,
            title = article.title,
            url = article.url,
            subtitle = article.subtitle,
            authors = authors,
            date = date,
            theme = article.themeBleu,
            subthemeUuid = article.subthemeUuid,
            themeColor = theme,
            fallBackDrawableId = article.rule.getFallbackDrawableId(),
            imageCredits = credits,
            markdown = content,
            imageEmbeds = article.imageEmbeds,
            audioEmbeds = article.audioEmbeds,
            webEmbeds = article.webEmbeds,
            type = article.type,
            mainResource = article.mainResource,
            localization = getArticleLocalization(article),
            eventPeriod = DateTextUtils.generateEventPeriod(context, article.startTimeMs, article.endTimeMs),
            isLocalized = article.isLocalized,
            stationId = article.stationId
        )
    }

    fun getArticleLocalization(article: ArticleDto): String? {
        // Only events look at the geopoint; every other type returns localization unchanged.
        return if (article.type == ActualityType.Event) {
            article.localizationGeopoint.run {
                if (this == null) {
                    article.localization
                } else {
                    // Takes the most specific non-empty field, for example an empty city and a
                    // department "X" give "X", and falls back to localization when all three are
                    // empty.
                    when {
                        city.isNullOrEmpty().not() -> city
                        department.isNullOrEmpty().not() -> department
                        region.isNullOrEmpty().not() -> region
                        else -> article.localization
                    }
                }
            }
        } else {
            article.localization
        }
    }
}
