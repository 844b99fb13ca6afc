/*
 * Produces the buttons placed in the top app bar. back, share and settings wrap icon buttons from
 * IconButtonPropertyMapper in IciTopAppBarButtonProperty.Icon. add, update and weatherChangeCity
 * build text link buttons here as IciTopAppBarButtonProperty.Text, and on click each sends a
 * navigation action to the caller's EventActionHandler. The class holds only its injected mappers
 * and string resources.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonContentProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.ButtonTypeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * A component responsible for mapping data from domain models to *Property objects for the IciTopAppBarButton components.
 */
@Suppress("ComplexMethod")
class IciTopAppBarButtonPropertyMapper(
    private val iconButtonPropertyMapper: IconButtonPropertyMapper,
    private val weatherStrings: StringResources.WeatherStrings,
    private val newsStrings: StringResources.NewsStrings,
) {

    /**
     * The icon, label and click behavior of the icon buttons come from IconButtonPropertyMapper.
     * These three functions only wrap its result as the Icon variant of a top bar button.
     */
    fun back(eventActionHandler: EventActionHandler) = IciTopAppBarButtonProperty.Icon(
        button = iconButtonPropertyMapper.back(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * shareText is passed through unchanged to the icon button mapper.
     */
    fun share(eventActionHandler: EventActionHandler, shareText: String) = IciTopAppBarButtonProperty.Icon(
        button = iconButtonPropertyMapper.share(
            eventActionHandler = eventActionHandler,
            shareText = shareText,
        ),
    )

    fun settings(eventActionHandler: EventActionHandler) = IciTopAppBarButtonProperty.Icon(
        button = iconButtonPropertyMapper.settings(
            eventActionHandler = eventActionHandler,
        ),
    )

    /**
     * add and update both navigate to a new NavigationElement.SecondaryDepartments() on each
     * click. They share the Link type, the LARGE size and the enabled state, and differ only in
     * their label and content description strings.
     */
    fun add(eventActionHandler: EventActionHandler) = IciTopAppBarButtonProperty.Text(
        button = ButtonProperty(
            content = ButtonContentProperty.SoloText(
                text = TextProperty(
                    text = newsStrings.newsButtonAdd,
                    contentDescription = newsStrings.newsButtonAddDescription,
                ),
            ),
            onClick = {
                eventActionHandler.handle(Action.Navigation(NavigationElement.SecondaryDepartments()))
            },
            type = ButtonTypeProperty.Link,
            size = ButtonSizeProperty.LARGE,
            enabled = true,
        ),
    )

    /**
     * Despite the different label, this button opens the same SecondaryDepartments screen as add.
     * The caller decides which of the two to show.
     */
    fun update(eventActionHandler: EventActionHandler) = IciTopAppBarButtonProperty.Text(
        button = ButtonProperty(
            content = ButtonContentProperty.SoloText(
                text = TextProperty(
                    text = newsStrings.newsButtonModify,
                    contentDescription = newsStrings.newsButtonModifyDescription,
                ),
            ),
            onClick = {
                eventActionHandler.handle(Action.Navigation(NavigationElement.SecondaryDepartments()))
            },
            type = ButtonTypeProperty.Link,
            size = ButtonSizeProperty.LARGE,
            enabled = true,
        ),
    )

    /**
     * Unlike add and update, this label sets no content description. The click sends
     * MunicipalityChange with TrackingEvent.Weather.ChangeCity, so the navigation carries that
     * weather tracking event.
     */
    fun weatherChangeCity(eventActionHandler: EventActionHandler) = IciTopAppBarButtonProperty.Text(
        button = ButtonProperty(
            content = ButtonContentProperty.SoloText(
                text = TextProperty(
                    text = weatherStrings.weatherChangeCity,
                ),
            ),
            onClick = {
                eventActionHandler.handle(
                    Action.Navigation(NavigationElement.MunicipalityChange(TrackingEvent.Weather.ChangeCity)),
                )
            },
            type = ButtonTypeProperty.Link,
            size = ButtonSizeProperty.LARGE,
            enabled = true,
        ),
    )
}
