/*
 * Builds the custom snackbar shown after a favorite is added or removed. It pairs an icon from
 * DrawableResources with a title and a message from the favorites strings. mapCustomFavorite picks
 * the added or removed variant from a boolean, and both variants can also be called directly.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarCustomProperty
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * A component responsible for mapping data from domain models to *Property objects for the IciSnackBar component.
 */
class IciSnackBarPropertyMapper(
    private val drawableResources: DrawableResources,
    private val favoritesStrings: StringResources.FavoritesStrings,
) {
    /**
     * With added = true the result uses the icLikeAdd icon and the "added" strings. With false it
     * uses icLikeRemove and the "removed" strings.
     */
    fun mapCustomFavorite(
        conceptTitle: String,
        added: Boolean,
    ) = if (added) {
        mapCustomFavoriteAdded(conceptTitle)
    } else {
        mapCustomFavoriteRemoved(conceptTitle)
    }

    /**
     * conceptTitle only reaches the message; the title is fixed text. The removed variant below
     * mirrors this one and differs only in its icon and string resources, so change both together.
     */
    fun mapCustomFavoriteAdded(conceptTitle: String) = IciSnackBarCustomProperty(
        icon = ImageProperty.Resource(drawableResources.icLikeAdd, null),
        title = TextProperty(favoritesStrings.favoritesAddedTitle),
        message = TextProperty(favoritesStrings.favoritesAddedMessage(conceptTitle)),
    )

    fun mapCustomFavoriteRemoved(conceptTitle: String) = IciSnackBarCustomProperty(
        icon = ImageProperty.Resource(drawableResources.icLikeRemove, null),
        title = TextProperty(favoritesStrings.favoritesRemovedTitle),
        message = TextProperty(favoritesStrings.favoritesRemovedMessage(conceptTitle)),
    )
}
