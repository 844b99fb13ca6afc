/*
 * Builds the two-tab pager state for the news screen. It marks the tab whose index equals the
 * selected page and wires each tab's click to report that tab's fixed index.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PagerItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PagerProperty
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class PagerPropertyMapper(
    private val newsStrings: StringResources.NewsStrings
) {

    /**
     * Tab 0 is departments and tab 1 is rubrics. Any other selectedNewsPage leaves both tabs
     * unselected, but currentPageIndex still carries that value. pageCount is fixed at 2 and must
     * be kept equal to the items list size if a tab is added. Example: selectedNewsPage = 1
     * selects the second tab and sets currentPageIndex to 1.
     */
    fun mapNews(selectedNewsPage: Int, onTabSelected: (page: Int) -> Unit) = PagerProperty(
        items = listOf(
            PagerItemProperty(
                label = TextProperty(newsStrings.newsDepartmentsTitle),
                selected = selectedNewsPage == 0,
                onClick = { onTabSelected(0) }
            ),
            PagerItemProperty(
                label = TextProperty(newsStrings.newsRubricsTitle),
                selected = selectedNewsPage == 1,
                onClick = { onTabSelected(1) }
            ),
        ),
        initialPageIndex = 0,
        currentPageIndex = selectedNewsPage,
        pageCount = 2
    )
}
