/*
 * Turns the accessibility screen state into scaffold properties. It shows a loading shimmer while
 * content is absent, an HTML web view of the configured content on success, or an error view with
 * a retry callback on failure. Every case goes through iciScaffold, which adds a top bar titled
 * with the accessibility settings string and a back button bound to the event handler. The shimmer
 * and the grid share the same horizontal margin and the column count from integer resources, so
 * the loading and loaded layouts use matching columns and side spacing.
 */
package com.talviren.radio.francebleu.android.present.screen.accessibility

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.callbacks.WebViewCallbacks
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.AccessibilityConfigDto
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class AccessibilityScreenMapper(
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val settingsStrings: StringResources.SettingsStrings,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val integerResources: IntegerResources,
) {

    /**
     * Shared by the shimmer and the grid so loading and loaded content get the same side margin.
     */
    private val marginHorizontal = MarginHorizontalProperty.Grid

    /**
     * Every screen variant goes through here, so the top bar title and back button stay the same
     * whichever content is shown.
     */
    private fun iciScaffold(
        handler: EventActionHandler,
        contentProperty: IciContentProperty
    ): IciScaffoldProperty {
        return iciScaffoldPropertyMapper.map(
            topAppBarProperty = iciTopAppBarPropertyMapper.title(
                title = TextProperty(settingsStrings.settingsAccessibilityTitle),
                button = iciTopAppBarButtonPropertyMapper.back(handler)
            ),
            iciContentProperty = contentProperty
        )
    }

    /**
     * Used directly and as the fallback when no result exists yet. The shimmer gets an empty item
     * list, only the column count and margin.
     */
    fun mapShimmer(eventActionHandler: EventActionHandler): IciScaffoldProperty {
        return iciScaffold(
            handler = eventActionHandler,
            contentProperty = IciContentShimmerProperty(
                items = emptyList(),
                columnCount = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal
            )
        )
    }

    fun map(
        eventActionHandler: EventActionHandler,
        accessibilityState: AccessibilityState,
        onClickErrorButton: () -> Unit
    ): IciScaffoldProperty {
        // A null content means no result has arrived yet, so the shimmer is returned early rather
        // than a success or error view.
        val accessibilityContent = accessibilityState.content
            ?: return mapShimmer(eventActionHandler)
        // fold runs exactly one branch: the config on success, the throwable on failure. The retry
        // callback is passed only to the failure branch. On success the grid is built disabled and
        // holds the items from buildActualities.
        return accessibilityContent.fold(onSuccess = { accessibilityConfigDto ->
            iciScaffold(
                handler = eventActionHandler,
                contentProperty = IciContentLazyVerticalGridProperty(
                    lazyVerticalGridPropertyMapper.map(
                        items = buildActualities(accessibilityConfigDto),
                        enabled = false,
                        columns = integerResources.articleListColumn,
                        marginHorizontal = marginHorizontal
                    )
                )
            )
        }, onFailure = { throwable ->
            iciScaffold(
                handler = eventActionHandler,
                contentProperty = IciContentErrorProperty(
                    property = errorPropertyMapper.mapError(
                        throwable = throwable,
                        onRetryErrorButtonClick = onClickErrorButton
                    )
                )
            )
        })
    }

    /**
     * Builds a one-item list holding the config's HTML content in a web view whose second argument
     * is null.
     */
    private fun buildActualities(accessibilityConfigDto: AccessibilityConfigDto): MutableList<Property> {
        val items = mutableListOf<Property>()

        items.add(
            WebViewProperty.Html(
                accessibilityConfigDto.content,
                null,
                callbacks = object : WebViewCallbacks {
                    // The web, phone and mail URI callbacks are empty, so this mapper does nothing
                    // when any of them is called.
                    override fun openUri(uri: String) = Unit
                    override fun openPhoneNumberUri(uri: String) = Unit
                    override fun openMailUri(uri: String) = Unit
                }
            )
        )

        return items
    }
}
