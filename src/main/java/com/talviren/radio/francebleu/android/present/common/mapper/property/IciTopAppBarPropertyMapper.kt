/*
 * Builds the top app bar properties the screens display, one function per bar variant. Only main
 * calls into the injected button mapper, passing the event handler through so the settings button
 * it makes reports to that handler. The other functions copy their arguments unchanged into the
 * matching IciTopAppBarProperty variant. Nothing is stored between calls, so the functions can be
 * called in any order.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PagerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler

class IciTopAppBarPropertyMapper(
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
) {
    /**
     * The Default bar gets a one-item list holding the settings button.
     */
    fun main(eventActionHandler: EventActionHandler): IciTopAppBarProperty = IciTopAppBarProperty.Default(
        listOf(iciTopAppBarButtonPropertyMapper.settings(eventActionHandler)),
    )

    /**
     * The image and buttons list default to null, but button has no default, so callers must pass
     * it, even as null.
     */
    fun title(
        title: TextProperty,
        image: ImageProperty? = null,
        button: IciTopAppBarButtonProperty?,
        buttons: List<IciTopAppBarButtonProperty>? = null,
    ): IciTopAppBarProperty = IciTopAppBarProperty.Title(
        title,
        image,
        button,
        buttons
    )

    /**
     * Unlike title and pager, the Chips variant takes no extra buttons list, and its title may be
     * null.
     */
    fun chips(
        title: TextProperty?,
        chips: ChipsProperty,
        button: IciTopAppBarButtonProperty?,
    ): IciTopAppBarProperty = IciTopAppBarProperty.Chips(
        title,
        chips,
        button,
    )

    /**
     * The title may be null here, while the pager property is required.
     */
    fun pager(
        title: TextProperty?,
        pagers: PagerProperty,
        button: IciTopAppBarButtonProperty?,
        buttons: List<IciTopAppBarButtonProperty>? = null,
    ): IciTopAppBarProperty = IciTopAppBarProperty.Pager(
        title,
        pagers,
        button,
        buttons
    )

    /**
     * The Search variant carries only the field and an optional button, with no title.
     */
    fun search(
        searchField: SearchFieldProperty,
        button: IciTopAppBarButtonProperty?,
    ): IciTopAppBarProperty = IciTopAppBarProperty.Search(
        searchField,
        button,
    )
}
