/*
 * Builds the `ErrorProperty` values shown for failure and empty states. Each one pairs an icon
 * drawable with texts from the injected string groups. `mapError` handles thrown errors: a
 * `ConnectionException` selects the network variant and anything else selects the unavailable
 * variant, and both keep the retry callback. The empty-state builders take no throwable and are
 * called directly by screens that have nothing to show.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import javax.inject.Inject

class ErrorPropertyMapper @Inject constructor(
    private val drawableResources: DrawableResources,
    private val errorStrings: StringResources.ErrorStrings,
    private val boardingStrings: StringResources.BoardingStrings,
    private val favoritesStrings: StringResources.FavoritesStrings,
    private val podcastsStrings: StringResources.PodcastsStrings,
    private val conceptStrings: StringResources.ConceptStrings,
) {

    /**
     * Always shows the retry label together with the given callback.
     */
    fun genericConnectionError(onClick: () -> Unit): ErrorProperty {
        return ErrorProperty(
            icon = ImageProperty.Resource(
                imageRes = drawableResources.icPageError
            ),
            title = TextProperty(errorStrings.errorNetworkTitle),
            message = TextProperty(errorStrings.errorNetworkMessage),
            action = TextProperty(errorStrings.errorActionRetry),
            onActionClick = onClick,
        )
    }

    /**
     * The retry label appears only when a callback is given. With the default null, there is
     * neither action text nor a click handler, so the screen shows no action.
     */
    fun genericOtherError(onClick: (() -> Unit)? = null): ErrorProperty {
        return ErrorProperty(
            icon = ImageProperty.Resource(
                imageRes = drawableResources.icPageError
            ),
            title = TextProperty(errorStrings.errorUnavailableTitle),
            message = TextProperty(errorStrings.errorUnavailableMessage),
            action = if (onClick != null) TextProperty(errorStrings.errorActionRetry) else null,
            onActionClick = onClick,
        )
    }

    /**
     * The search query is inserted into the title through `boardingSearchEmpty`. No action or
     * callback is set.
     */
    fun emptyError(searchQuery: String): ErrorProperty {
        return ErrorProperty(
            icon = ImageProperty.Resource(imageRes = drawableResources.icSearch),
            title = TextProperty(text = boardingStrings.boardingSearchEmpty(searchQuery)),
            message = TextProperty(text = boardingStrings.boardingSearchCheck),
        )
    }

    /**
     * Sets no title; the message and action label come from the favorites strings. The label is
     * set whether or not `onClick` is null.
     */
    fun emptyFavorites(onClick: (() -> Unit)? = null): ErrorProperty {
        return ErrorProperty(
            icon = ImageProperty.Resource(drawableResources.favoritesEmpty),
            message = TextProperty(favoritesStrings.favoritesEmptyTitle),
            action = TextProperty(favoritesStrings.favoritesAddShows),
            onActionClick = onClick,
        )
    }

    /**
     * Uses the page-error icon, and no click callback is passed.
     */
    fun emptyPodcasts(): ErrorProperty {
        return ErrorProperty(
            icon = ImageProperty.Resource(drawableResources.icPageError),
            message = TextProperty(podcastsStrings.podcastsEmptyTitle),
            action = TextProperty(podcastsStrings.podcastsEmptyMessage),
        )
    }

    /**
     * The only builder with no icon; it shows a title and a message only.
     */
    fun emptyEpisodes(): ErrorProperty {
        return ErrorProperty(
            icon = null,
            title = TextProperty(conceptStrings.conceptEmptyListTitle),
            message = TextProperty(conceptStrings.conceptEmptyListDescription),
        )
    }

    /**
     * Dispatches on the runtime type. A `ConnectionException` or any subclass of it gives the
     * network error, while an `IllegalStateException` gives the unavailable error. Both branches
     * keep the retry button.
     */
    fun mapError(throwable: Throwable, onRetryErrorButtonClick: () -> Unit): ErrorProperty {
        return when (throwable) {
            is ConnectionException -> {
                genericConnectionError(onClick = onRetryErrorButtonClick)
            }
            else -> genericOtherError(onClick = onRetryErrorButtonClick)
        }
    }
}
