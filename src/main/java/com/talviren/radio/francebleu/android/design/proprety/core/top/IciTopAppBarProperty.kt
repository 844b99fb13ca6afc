/*
 * Describes the top app bar as one of several sealed layouts: plain actions, titled, search, chips
 * or pager. Each variant carries only the fields its layout uses. Its nullable back-action and
 * action fields let a caller omit those slots.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.top

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PagerProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SearchFieldProperty

sealed interface IciTopAppBarProperty {

    /**
     * Actions may be null or an empty list, and data-class equality treats the two as different.
     */
    data class Default(
        val actions : List<IciTopAppBarButtonProperty>?
    ) : IciTopAppBarProperty

    /**
     * The only variant with an icon; its title is required, while Chips and Pager make the title
     * optional.
     */
    data class Title(
        val title : TextProperty,
        val icon: ImageProperty?,
        val backAction: IciTopAppBarButtonProperty?,
        val actions : List<IciTopAppBarButtonProperty>?
    ) : IciTopAppBarProperty

    /**
     * Carries no title or actions, only the search field and an optional back button.
     */
    data class Search(
        val searchField: SearchFieldProperty,
        val backAction :IciTopAppBarButtonProperty?,
    ) : IciTopAppBarProperty

    /**
     * The title is optional and the chips are required; this variant holds no actions list.
     */
    data class Chips(
        val title : TextProperty?,
        val chips: ChipsProperty,
        val backAction : IciTopAppBarButtonProperty?
    ) : IciTopAppBarProperty

    /**
     * Like Chips, but it holds pagers and an optional actions list alongside the optional title.
     */
    data class Pager(
        val title : TextProperty?,
        val pagers: PagerProperty,
        val backAction : IciTopAppBarButtonProperty?,
        val actions : List<IciTopAppBarButtonProperty>?
    ) : IciTopAppBarProperty
}
