/*
 * Builds the bottom sheet that lists the ways to contact a station. It reads the optional channels
 * of a Contact and, for each one that is present, asks ActionItemPropertyMapper for an action
 * button whose click sends a navigation action to the given EventActionHandler. The collected
 * buttons go through LazyVerticalGridPropertyMapper as a one-column grid, which becomes the
 * sheet's content along with the caller's dismiss callback.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ActionItemProperty
import com.talviren.radio.francebleu.android.design.proprety.core.bottomsheet.IciBottomSheetProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.domain.analytic.model.TrackingEvent
import com.talviren.radio.francebleu.android.domain.live.model.Contact
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement

/**
 * A component responsible for mapping data from domain models to *Property objects for the IciBottomSheet components.
 */
class IciBottomSheetPropertyMapper(
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val actionItemPropertyMapper: ActionItemPropertyMapper,
) {

    /**
     * Buttons are added in a fixed order: WhatsApp, Messenger, phone, then email. Each one appears
     * only when its Contact field is non-null, so a contact with only a phone number gives a
     * one-item grid. If all four fields are null, the grid gets an empty list and the sheet is
     * still built.
     */
    fun mapReactBottomSheet(
        eventActionHandler: EventActionHandler,
        contact: Contact,
        onReactDismiss: () -> Unit,
    ): IciBottomSheetProperty {

        // The grid has a single column and no horizontal margin, so the buttons stack vertically
        // across the sheet's full width.
        val contentProperty = lazyVerticalGridPropertyMapper.map(
            items = buildList<ActionItemProperty> {
                // The link is captured inside the click lambda, so the handler is called only when
                // the button is tapped, not while the list is built. apply(::add) appends the
                // mapped button to the list being built.
                contact.whatsapp?.let { link ->
                    actionItemPropertyMapper.mapWhatsAppReactButton {
                        eventActionHandler.handle(
                            Action.Navigation(NavigationElement.ExternalWeb(link)),
                        )
                    }.apply(::add)
                }
                // Like WhatsApp, the Messenger link opens as an external web navigation.
                contact.messenger?.let { link ->
                    actionItemPropertyMapper.mapMessengerReactButton {
                        eventActionHandler.handle(
                            Action.Navigation(NavigationElement.ExternalWeb(link)),
                        )
                    }.apply(::add)
                }
                // The phone navigation carries TrackingEvent.Home.CallStation, so a tap here is
                // reported with that tracking event. The email navigation below passes null for
                // the two remaining EmailSender arguments.
                contact.phone?.let { phone ->
                    actionItemPropertyMapper.mapPhoneReactButton {
                        eventActionHandler.handle(
                            Action.Navigation(NavigationElement.PhoneNumber(phone, TrackingEvent.Home.CallStation)),
                        )
                    }.apply(::add)
                }
                contact.email?.let { email ->
                    actionItemPropertyMapper.mapEmailReactButton {
                        eventActionHandler.handle(
                            Action.Navigation(NavigationElement.EmailSender(email, null, null)),
                        )
                    }.apply(::add)
                }
            },
            enabled = false,
            columns = 1,
            marginHorizontal = MarginHorizontalProperty.None,
        )
        return IciBottomSheetProperty(
            content = IciContentLazyVerticalGridProperty(contentProperty),
            onDismiss = onReactDismiss,
        )
    }
}
