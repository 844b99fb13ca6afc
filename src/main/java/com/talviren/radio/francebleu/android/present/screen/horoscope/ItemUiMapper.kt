/*
 * Turns domain ActualityDto objects into ItemUi values for the list. Diffusions and articles get
 * either their Mea form or their plain form depending on the flag, while taxonomies always become
 * a folder whatever the flag is. Any other DTO kind throws. The helpers multiply times and
 * durations by 1000 before formatting them, so they treat the DTO values as seconds.
 */
package com.talviren.radio.francebleu.android.present.screen.horoscope

import android.content.Context

import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto
import com.talviren.radio.francebleu.android.domain.actuality.model.enums.SourceType
import com.talviren.radio.francebleu.android.present.R
import com.talviren.radio.francebleu.android.present.mapper.getThemeColorId
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.ArticleUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.DiffusionUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.MeaArticleUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.MeaDiffusionUi
import com.talviren.radio.francebleu.android.present.screen.horoscope.ItemUi.MeaFolderUi
import com.talviren.radio.francebleu.android.present.util.text.DateTextUtils
import com.talviren.radio.francebleu.android.present.util.text.DiffusionTextUtils
import com.talviren.radio.francebleu.android.present.util.text.PersonalityTextUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Implements Function2, so callers can use it as a plain function: mapper(dto, isMea).
 */
class ItemUiMapper @Inject constructor(
    private val context: Context,
) : Function2<ActualityDto, Boolean, ItemUi> {

    override fun invoke(actualityDto: ActualityDto, isMea: Boolean): ItemUi =
        when (actualityDto) {
            is DiffusionDto -> {
                when (isMea) {
                    true -> transformToDiffusionMea(actualityDto)
                    false -> transformDiffusion(actualityDto)
                }
            }
            is ArticleDto -> {
                when (isMea) {
                    true -> transformToArticleMea(actualityDto)
                    false -> transformArticle(actualityDto)
                }
            }
            is TaxonomyDto -> transformTaxonomy(actualityDto)
            else -> {
                // Reached for any ActualityDto that is not a diffusion, article or taxonomy; the
                // exception carries no message.
                throw Exception()
            }
        }

    /* DIFFUSION */
    private fun transformToDiffusionMea(dto: DiffusionDto) = MeaDiffusionUi(
        id = dto.id,
        title = dto.title,
        showTitle = dto.show?.title,
        image = dto.imageId,
        airtime = getWhen(dto.startTime),
        authors = getAuthors(dto.authors),
        duration = getDuration(dto.duration)
    )

    /**
     * Unlike the Mea form, which uses relative text from getWhen, the plain diffusion shows an
     * absolute date from getAirTime.
     */
    private fun transformDiffusion(dto: DiffusionDto) = DiffusionUi(
        id = dto.id,
        title = dto.title,
        showTitle = dto.show?.title,
        image = dto.imageId,
        airtime = getAirTime(dto.startTime),
        authors = getAuthors(dto.authors),
        duration = getDuration(dto.duration)
    )

    /* ARTICLE */
    private fun transformToArticleMea(dto: ArticleDto) = MeaArticleUi(
        id = dto.id,
        title = dto.title,
        image = dto.imageId,
        airtime = getWhen(dto.startTimeMs),
        authors = getAuthors(dto.authors),
        type = dto.type,
        subtheme = dto.subtheme
    )

    /**
     * Extends the Mea article fields with the theme, a colour id derived from the rule, and the
     * source.
     */
    private fun transformArticle(dto: ArticleDto) = ArticleUi(
        id = dto.id,
        title = dto.title,
        image = dto.imageId,
        airtime = getWhen(dto.startTimeMs),
        authors = getAuthors(dto.authors),
        type = dto.type,
        themeBleu = dto.themeBleu,
        themeColorId = dto.rule.getThemeColorId(),
        subtheme = dto.subtheme,
        source = when (dto.articleSource) {
            // This when has no else branch, so a new SourceType value stops compilation until it
            // is mapped here.
            SourceType.FRANCE_BLEU -> ArticleSourceUi.FRANCE_BLEU
            SourceType.FRANCE_TV -> ArticleSourceUi.FRANCE_TV
        }
    )

    /* FOLDER */
    private fun transformTaxonomy(dto: TaxonomyDto) = MeaFolderUi(
        id = dto.id,
        title = dto.title,
        description = dto.description,
        image = dto.mainImage
    )

    /**
     * The list is passed on as is, so it may be null.
     */
    private fun getAuthors(list: List<String>?) =
        PersonalityTextUtils.generateDefaultPersonalitiesText(context, list)

    /**
     * Seconds become milliseconds: 1_000 turns into 1_000_000. The pattern comes from a string
     * resource, but the locale is always French. A new formatter is built on each call.
     */
    private fun getAirTime(startTime: Long): String {
        val date = Date(startTime * 1000L)
        val format = SimpleDateFormat(context.getString(R.string.diffusion_replay_date_format), Locale.FRANCE)
        return format.format(date)
    }

    /**
     * A null duration gives a null text. Otherwise, for example, 90 becomes 90_000 ms before it is
     * formatted.
     */
    private fun getDuration(duration: Long?) =
        duration?.times(1000L)?.let { DiffusionTextUtils.generateDefaultDurationText(it) }

    /**
     * A null start time is passed on as null. The reference time is the current time in
     * milliseconds, read at the moment of the call.
     */
    private fun getWhen(startTime: Long?) =
        DateTextUtils.generateWhenDateText(
            context,
            startTime?.times(1000L),
            Calendar
                .getInstance().time.time
        )
}
