/*
 * Converts cruiser actuality models into domain DTOs by checking each item's runtime type and
 * delegating to the article, diffusion, taxonomy or step converter passed in. Shows are converted
 * with toShowDto instead. The list entry point converts items one by one, keeps their order and
 * drops any item whose conversion throws IllegalStateException. The direct diffusion and step list
 * methods catch nothing, so one failing item aborts the whole list.
 */
package com.talviren.radio.francebleu.android.data.actuality.datastore.mapper

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Event
import com.talviren.android.cruiserapi.publicapi.model.Show
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.android.cruiserapi.publicapi.model.Taxonomy
import com.talviren.radio.francebleu.android.domain.actuality.model.ActualityDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.actuality.model.DiffusionDto
import com.talviren.radio.francebleu.android.domain.actuality.model.ShowDto
import com.talviren.radio.francebleu.android.domain.actuality.model.StepDto
import com.talviren.radio.francebleu.android.domain.actuality.model.TaxonomyDto
import timber.log.Timber

/**
 * [CruiserActualityMapper] is a class to convert cruiser [Actuality]
 * objects to local [ActualityDto]
 */
class CruiserActualityMapper(
        private val cruiserArticleConverter: CruiserArticleMapper,
        private val cruiserDiffusionConverter: CruiserDiffusionMapper,
        private val cruiserTaxonomyConverter: CruiserTaxonomyMapper,
        private val cruiserStepConverter: CruiserStepMapper) {

    /**
     * Example: for [Diffusion, unsupported type, Article] the result holds two DTOs, for the
     * diffusion and the article in that order. An empty input gives an empty list.
     */
    fun transform(actualities: List<Actuality>, selectedRegionId: String? = null, isEventDisplayed : Boolean = false ): List<ActualityDto> {
        val actualitiesList = mutableListOf<ActualityDto>()
        for (actuality in actualities) {
            // unsupported actuality types are logged and skipped
            val actualityDto = try {
                transform(actuality, selectedRegionId, isEventDisplayed)
            } catch (e: IllegalStateException) {
                Timber.tag("CruiserActualityMapper").e(e, "actuality Exception")
                null
            }

            if (actualityDto != null) {
                actualitiesList.add(actualityDto)
            }
        }

        return actualitiesList
    }

    fun transformSteps(actualities: List<Step>): List<StepDto> {
        // Preallocated to the input size, since every step yields exactly one StepDto.
        val stepList: MutableList<StepDto> = ArrayList(actualities.size)
        for (actuality in actualities) stepList.add(transformStep(actuality))

        return stepList
    }

    /**
     * Inside each branch the smart cast makes transform resolve to the Diffusion or Article
     * overload, not back to this method. Events receive the region id but not isEventDisplayed,
     * and types outside the five branches throw IllegalStateException.
     */
    fun transform(actuality: Actuality, selectedRegionId: String? = null, isEventDisplayed: Boolean = false): ActualityDto {
        return when (actuality) {
            is Diffusion -> transform(
                actuality
            )
            is Article -> transform(
                    actuality,
                    selectedRegionId,
                    isEventDisplayed
            )
            is Show -> transformShow(
                    actuality
            )
            is Taxonomy -> transformTaxonomy(
                actuality
            )
            is Event -> transformEvent(
                actuality,
                selectedRegionId
            )
            else -> throw IllegalStateException()
        }

    }

    private fun transformEvent(actuality: Event, selectedRegionId: String?): ArticleDto {
        return cruiserArticleConverter.transform(actuality, selectedRegionId)
    }

    private fun transformTaxonomy(actuality: Taxonomy): TaxonomyDto {
        return cruiserTaxonomyConverter.transform(actuality)
    }

    /**
     * Chosen over the Actuality overload whenever the argument's static type is Diffusion, because
     * the more specific parameter wins overload resolution.
     */
    fun transform(model: Diffusion): DiffusionDto {
        return cruiserDiffusionConverter.transform(model)
    }

    /**
     * For a List<Diffusion> argument this overload is preferred over the Actuality list version,
     * so none of the catch-and-skip handling applies here.
     */
    fun transform(models: List<Diffusion>): List<DiffusionDto> {
        val modelsList: MutableList<DiffusionDto> = ArrayList(models.size)
        models.forEach {
            val dtoItem = cruiserDiffusionConverter.transform(it)
            modelsList.add(dtoItem)
        }
        return modelsList
    }

    fun transform(model: Article, selectedRegionId: String? = null, isEventDisplayed: Boolean = false): ArticleDto {
        return cruiserArticleConverter.transform(model, selectedRegionId, isEventDisplayed)
    }

    /**
     * Has no isEventDisplayed parameter, matching how the Event branch of the dispatcher calls the
     * article converter.
     */
    fun transform(model: Event, selectedRegionId: String? = null): ArticleDto {
        return cruiserArticleConverter.transform(model, selectedRegionId)
    }

    private fun transformStep(actuality: Step): StepDto {
        return cruiserStepConverter.transform(actuality)
    }

    /**
     * The only branch that uses an extension function rather than an injected converter.
     */
    private fun transformShow(actuality: Show): ShowDto {
        return actuality.toShowDto()
    }
}
