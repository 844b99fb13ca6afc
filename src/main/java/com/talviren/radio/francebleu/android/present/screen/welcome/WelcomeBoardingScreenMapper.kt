/*
 * Builds the welcome boarding screen's display model. The title and button texts come from the
 * injected boarding strings, and the caller's click callback is attached unchanged to the content.
 * The scaffold mapper then wraps that content into the property the screen renders.
 */
package com.talviren.radio.francebleu.android.present.screen.welcome

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentWelcomeBoardingProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class WelcomeBoardingScreenMapper(
    private val boardingStrings: StringResources.BoardingStrings,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
) {

    /**
     * Each call builds a new property. The callback is stored as given, so whatever it does runs
     * when the button is clicked.
     */
    fun map(
        onNextScreenButtonClick: () -> Unit
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            iciContentProperty = IciContentWelcomeBoardingProperty(
                title = TextProperty(text = boardingStrings.boardingWelcome),
                button = TextProperty(text = boardingStrings.boardingDiscoverButton),
                onNextScreenButtonClick = onNextScreenButtonClick
            )
        )
    }
}
