package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PagerItemProperty
import com.talviren.radio.francebleu.android.design.proprety.components.PagerProperty
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

class PagerPropertyMapper(
    private val newsStrings: StringResources.NewsStrings
) {

    /**
     * Page 0 is departments and page 1 is rubrics, and each tab reports its own fixed index.
     * currentPage is always 0 while targetPage carries the selection, so a value other than 0 or 1
     * selects no tab.
     */
    fun mapNews(selectedNewsPage: Int, onTabSelected: (page: Int) -> Unit) = PagerProperty(
        pages = listOf(
            PagerItemProperty(
                title = TextProperty(newsStrings.newsDepartmentsTitle),
                selected = selectedNewsPage == 0,
                onSelected = { onTabSelected(0) }
            ),
            PagerItemProperty(
                title = TextProperty(newsStrings.newsRubricsTitle),
                selected = selectedNewsPage == 1,
                onSelected = { onTabSelected(1) }
            ),
        ),
        currentPageIndex = 0,
        targetPage = selectedNewsPage,
        margin = 2
    )
}
