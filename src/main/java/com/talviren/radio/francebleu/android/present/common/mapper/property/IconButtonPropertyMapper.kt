/*
 * Builds the icon buttons used in bars: back, share and settings. Each button pairs a drawable
 * with a content description taken from the injected string sets. Each one also gets a click
 * lambda that wraps a NavigationElement in Action.Navigation and passes it to the given
 * EventActionHandler. Nothing is sent while the button is built; the handler is called only when
 * the lambda runs on a click.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Mapper pour le [IconButtonProperty]
 */
class IconButtonPropertyMapper(
    private val drawableResources: DrawableResources,
    private val commonStrings: StringResources.CommonStrings,
    private val accessibilityStrings: StringResources.AccessibilityStrings,
) {

    /**
     * Clicking sends NavigationElement.Up, and the shared back string serves as the content
     * description.
     */
    fun back(eventActionHandler: EventActionHandler) = IconButtonProperty(
        imageProperty = ImageProperty.Resource(
            imageRes = drawableResources.icArrow,
            contentDescription = commonStrings.backDefault
        ),
        onClick = { eventActionHandler.handle(Action.Navigation(NavigationElement.Up)) },
    )

    /**
     * The lambda captures shareText when the button is built, so a later click shares that same
     * text even if the caller's value has changed.
     */
    fun share(eventActionHandler: EventActionHandler, shareText: String) = IconButtonProperty(
        imageProperty = ImageProperty.Resource(
            imageRes = drawableResources.icShare,
            contentDescription = commonStrings.share
        ),
        onClick = {
            eventActionHandler.handle(
                Action.Navigation(
                    NavigationElement.ShareText(shareText),
                )
            )
        },
    )

    /**
     * This button takes its description from the accessibility strings, not the common ones. It
     * attaches TrackingEvent.Home.Settings to the navigation element, so the event travels with
     * the action.
     */
    fun settings(eventActionHandler: EventActionHandler) = IconButtonProperty(
        imageProperty = ImageProperty.Resource(
            imageRes = drawableResources.icSetting,
            contentDescription = accessibilityStrings.accessibilityHomeParameter
        ),
        onClick = {
            eventActionHandler.handle(
                Action.Navigation(
                    NavigationElement.Settings(
                        trackingEvent = TrackingEvent.Home.Settings
                    )
                )
            )
        },
    )
}
