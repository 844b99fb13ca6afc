/*
 * Builds ButtonProperty models for the favourite toggle and the sudoku controls. Labels come from
 * the injected conceptStrings and sudokuStrings, and icons from drawableResources. Each method
 * fixes content, style and size; only the favourite, number and check buttons vary with their
 * arguments. Callers supply only the click handler and, where needed, state flags.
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

class ButtonPropertyMapper(
    private val drawableResources: DrawableResources,
    private val conceptStrings: StringResources.ConceptStrings,
    private val sudokuStrings: StringResources.SudokuStrings
) {
    /**
     * Picks one of two fixed buttons: isFavorite true gives the remove variant, with Secondary
     * style and icLikeRemove; false gives the add variant, with Primary style and icLikeAdd.
     */
    fun mapFavoriteButton(
        isFavorite: Boolean,
        onClick: () -> Unit
    ): ButtonProperty {
        return if (isFavorite) {
            mapRemoveFavoriteButton(onClick = onClick)
        } else {
            mapAddFavoriteButton(onClick = onClick)
        }
    }

    /**
     * Text with the icon placed at the END gravity, LARGE, always enabled.
     */
    private fun mapAddFavoriteButton(
        onClick: () -> Unit
    ): ButtonProperty {
        return ButtonProperty(
            content = ButtonContentProperty.TextAndIcon(
                text = TextProperty(conceptStrings.conceptAddFavourite),
                icon = ButtonIconProperty(
                    imageProperty = ImageProperty.Resource(drawableResources.icLikeAdd),
                    iconGravity = IconGravity.END
                )
            ),
            onClick = onClick,
            type = ButtonTypeProperty.Primary,
            size = ButtonSizeProperty.LARGE,
            enabled = true
        )
    }

    /**
     * Differs from the add button only in its text, its icon and the Secondary style.
     */
    private fun mapRemoveFavoriteButton(
        onClick: () -> Unit
    ): ButtonProperty {
        return ButtonProperty(
            content = ButtonContentProperty.TextAndIcon(
                text = TextProperty(conceptStrings.conceptRemoveFavourite),
                icon = ButtonIconProperty(
                    imageProperty = ImageProperty.Resource(drawableResources.icLikeRemove),
                    iconGravity = IconGravity.END
                )
            ),
            onClick = onClick,
            type = ButtonTypeProperty.Secondary,
            size = ButtonSizeProperty.LARGE,
            enabled = true
        )
    }

    /**
     * selected sets only the style (Primary when true, Secondary when false), while isEnabled
     * alone sets enabled. So a selected button can still be disabled, and an unselected one
     * enabled.
     */
    fun mapSudokuNumberButton(
        number: String,
        selected: Boolean,
        isEnabled: Boolean,
        onClick: () -> Unit
    ): ButtonProperty {
        // The number string is shown as is, with no icon.
        return ButtonProperty(
            content = ButtonContentProperty.SoloText(
                text = TextProperty(number),
            ),
            onClick = onClick,
            type = if (selected) ButtonTypeProperty.Primary else ButtonTypeProperty.Secondary,
            size = ButtonSizeProperty.LARGE,
            enabled = isEnabled
        )
    }

    /**
     * Icon-only button, so contentDescription carries the sudokuControlClear string as its only
     * text label.
     */
    fun mapSudokuClearButton(onClick: () -> Unit): ButtonProperty {
        return ButtonProperty(
            content = ButtonContentProperty.SoloIcon(
                imageProperty = ImageProperty.Resource(
                    imageRes = drawableResources.icSudokuClear,
                    contentDescription = sudokuStrings.sudokuControlClear
                )
            ),
            onClick = onClick,
            type = ButtonTypeProperty.Icon,
            size = ButtonSizeProperty.MEDIUM,
            enabled = true
        )
    }

    /**
     * isError drives both the style and the description. When true, the button uses Primary style
     * with sudokuControlErrorOff; when false, it uses Icon style with sudokuControlErrorOn. The
     * icon is icSudokuCheck in both cases.
     */
    fun mapSudokuCheckButton(isError: Boolean, onClick: () -> Unit): ButtonProperty {
        return ButtonProperty(
            content = ButtonContentProperty.SoloIcon(
                imageProperty = ImageProperty.Resource(
                    imageRes = drawableResources.icSudokuCheck,
                    contentDescription = if (isError) {
                        sudokuStrings.sudokuControlErrorOff
                    } else {
                        sudokuStrings.sudokuControlErrorOn
                    }
                )
            ),
            onClick = onClick,
            type = if (isError) ButtonTypeProperty.Primary else ButtonTypeProperty.Icon,
            size = ButtonSizeProperty.MEDIUM,
            enabled = true
        )
    }

    /**
     * Icon-only button, MEDIUM and always enabled, like the clear button, with sudokuControlInvert
     * as its description.
     */
    fun mapSudokuInvertButton(onClick: () -> Unit): ButtonProperty {
        return ButtonProperty(
            content = ButtonContentProperty.SoloIcon(
                imageProperty = ImageProperty.Resource(
                    imageRes = drawableResources.icSudokuInvert,
                    contentDescription = sudokuStrings.sudokuControlInvert
                )
            ),
            onClick = onClick,
            type = ButtonTypeProperty.Icon,
            size = ButtonSizeProperty.MEDIUM,
            enabled = true
        )
    }

    /**
     * Unlike the other MEDIUM sudoku controls, this one shows text, using the Secondary style.
     */
    fun mapResolveControlButton(onClick: () -> Unit): ButtonProperty {
        return ButtonProperty(
            content = ButtonContentProperty.SoloText(TextProperty(sudokuStrings.sudokuResolve)),
            onClick = onClick,
            type = ButtonTypeProperty.Secondary,
            size = ButtonSizeProperty.MEDIUM,
            enabled = true
        )
    }
}
