/*
 * Builds the display properties for the credits screen in two forms, a loading shimmer and a
 * filled lazy grid, and wraps both in the same scaffold with a titled top bar and a back button.
 * map turns a CreditsState into a fixed, ordered list of spacers, the app logo, text paragraphs,
 * an optional version line and four navigation buttons. Each button's click lambda sends an
 * Action.Navigation to the EventActionHandler given to map, so that handler stays in use for as
 * long as the returned properties are shown. The shimmer and the grid share the same column
 * resource and horizontal margin.
 */
package com.talviren.radio.francebleu.android.present.screen.credits

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditParagraphProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CreditVersionProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class CreditsScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val creditsStrings: StringResources.CreditsStrings,
    private val settingsStrings: StringResources.SettingsStrings,
    private val integerResources: IntegerResources,
    private val drawableResources: DrawableResources,
) {
    /**
     * Shared by the shimmer and the grid, so the horizontal margin stays the same when loading
     * switches to content.
     */
    private val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.Grid

    /**
     * Extension that gives both entry points the same scaffold: the receiver becomes the scaffold
     * content, and the handler is used only by the top bar's back button.
     */
    private fun IciContentProperty.iciScaffold(handler: EventActionHandler): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarPropertyMapper.title(
                title = TextProperty(text = settingsStrings.settingsCreditsTitle),
                button = iciTopAppBarButtonPropertyMapper.back(handler),
            ),
            iciContentProperty = this,
        )
    }

    /**
     * Loading placeholder with an empty item list; only the column count and margin are set, and
     * both match the values map uses.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler) =
        IciContentShimmerProperty(
            items = emptyList(),
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
        ).iciScaffold(eventActionHandler)

    /**
     * The items are rebuilt from state on each call, and the unnamed false is passed by position
     * to the grid mapper between the named arguments.
     */
    fun map(
        state: CreditsState,
        eventActionHandler: EventActionHandler,
    ): IciScaffoldProperty =
        IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = buildActualities(state, eventActionHandler),
                false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        ).iciScaffold(eventActionHandler)

    /**
     * List order is display order, with spacers between blocks; without a version the list holds
     * 17 items, and with one it holds 19.
     */
    private fun buildActualities(
        state: CreditsState,
        handler: EventActionHandler,
    ): List<Property> = buildList {
        add(SpacerProperty.TwoUnits)
        add(
            CreditImageProperty(
                image =
                    ImageProperty.Resource(
                        imageRes = drawableResources.appIcon,
                        contentDescription = "Logo Ici",
                    ),
            ),
        )
        add(SpacerProperty.OneUnit)
        add(
            CreditParagraphProperty(
                label = TextProperty(text = creditsStrings.creditsTitle),
            ),
        )
        add(SpacerProperty.ThreeUnits)
        // A null version skips both the version label and the spacer after it, so no extra gap is
        // left; a version such as "1.2" adds exactly those two items.
        state.version?.let {
            add(CreditVersionProperty(label = TextProperty(text = it)))
            add(SpacerProperty.ThreeUnits)
        }
        add(
            CreditParagraphProperty(
                label = TextProperty(text = creditsStrings.creditsEditors),
            ),
        )
        add(SpacerProperty.ThreeUnits)
        add(
            CreditParagraphProperty(
                label = TextProperty(text = creditsStrings.creditsEditorFtv),
            ),
        )
        add(SpacerProperty.ThreeUnits)
        add(
            CreditParagraphProperty(
                label = TextProperty(text = creditsStrings.creditsEditorRf),
            ),
        )
        add(SpacerProperty.TwoUnits)
        // The four buttons sit together with no spacers between them, in this order: general
        // conditions, legal notice, privacy, licenses.
        add(mapGeneralConditionsUseButton(handler))
        add(mapCreditsLegalNoticeButton(handler))
        add(mapCreditsPrivacyButton(handler))
        add(mapCreditLicensesButton(handler))
        add(SpacerProperty.TwoUnits)
        // The photo credits paragraph is always the last item in the list.
        add(
            CreditParagraphProperty(
                label =
                    TextProperty(
                        text = creditsStrings.creditsPhotosContent,
                    ),
            ),
        )
    }

    /**
     * Unlike the other three buttons, this navigation element carries no TrackingEvent.
     */
    private fun mapGeneralConditionsUseButton(handler: EventActionHandler): CreditButtonProperty {
        return CreditButtonProperty(
            label = TextProperty(text = creditsStrings.creditsGeneralConditionsUse),
            onClick = { handler.handle(Action.Navigation(NavigationElement.GeneralConditionsUse)) },
        )
    }

    /**
     * The navigation element carries TrackingEvent.Credits.LegalNotice, so the tracking event
     * travels with the navigation request to the handler.
     */
    private fun mapCreditsLegalNoticeButton(handler: EventActionHandler): CreditButtonProperty {
        return CreditButtonProperty(
            label = TextProperty(text = creditsStrings.creditsLegalNotice),
            onClick = {
                handler.handle(Action.Navigation(NavigationElement.LegalsNotice(TrackingEvent.Credits.LegalNotice)))
            },
        )
    }

    /**
     * Built the same way as the legal notice button, but with the privacy destination and
     * TrackingEvent.Credits.Privacy.
     */
    private fun mapCreditsPrivacyButton(handler: EventActionHandler): CreditButtonProperty {
        return CreditButtonProperty(
            label = TextProperty(text = creditsStrings.creditsPrivacy),
            onClick = {
                handler.handle(Action.Navigation(NavigationElement.Privacy(TrackingEvent.Credits.Privacy)))
            },
        )
    }

    /**
     * Carries TrackingEvent.Credits.Licences; the constant's spelling differs from the
     * NavigationElement.Licenses destination it is paired with.
     */
    private fun mapCreditLicensesButton(handler: EventActionHandler): CreditButtonProperty {
        return CreditButtonProperty(
            label = TextProperty(text = creditsStrings.creditsLicenses),
            onClick = {
                handler.handle(Action.Navigation(NavigationElement.Licenses(TrackingEvent.Credits.Licences)))
            },
        )
    }
}
