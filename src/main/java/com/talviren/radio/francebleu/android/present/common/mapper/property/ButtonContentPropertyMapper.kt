/*
 * Builds the favourite toggle button from the current favourite flag, choosing between an add
 * variant and a remove variant. Each variant is a large ButtonProperty with a text label and an
 * icon aligned to the end. The two private builders differ only in label, icon drawable and button
 * type. Labels come from the injected concept strings and icons from the drawable resources.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonIconProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconGravity
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class ButtonContentPropertyMapper(
    private val drawableResources: DrawableResources,
    private val conceptStrings: StringResources.ConceptStrings,
) {
    /**
     * The flag describes the current state, so true produces the remove button and false the add
     * button. The same onClick is passed through unchanged, and this mapper never flips the flag
     * itself.
     */
    fun mapFavoriteButton(isFavorite: Boolean, onClick: () -> Unit) = if (isFavorite) {
        mapRemoveFavoriteButton(onClick)
    } else {
        mapAddFavoriteButton(onClick)
    }

    /**
     * The add variant uses the Primary type, while the remove variant below uses Secondary. Both
     * pass true as the last constructor argument.
     */
    private fun mapAddFavoriteButton(onClick: () -> Unit) = ButtonProperty(
        ButtonContentProperty.TextAndIcon(
            TextProperty(conceptStrings.conceptAddFavourite),
            ButtonIconProperty(
                ImageProperty.Resource(drawableResources.icLikeAdd, null),
                IconGravity.END,
            ),
        ),
        onClick,
        ButtonTypeProperty.Primary,
        ButtonSizeProperty.LARGE,
        true,
    )

    private fun mapRemoveFavoriteButton(onClick: () -> Unit) = ButtonProperty(
        ButtonContentProperty.TextAndIcon(
            TextProperty(conceptStrings.conceptRemoveFavourite),
            ButtonIconProperty(
                ImageProperty.Resource(drawableResources.icLikeRemove, null),
                IconGravity.END,
            ),
        ),
        onClick,
        ButtonTypeProperty.Secondary,
        ButtonSizeProperty.LARGE,
        true,
    )
}
