/*
 * Supplies the news section's texts, each label read once from ResourcesProvider while the
 * instance is constructed and kept for its lifetime. The properties fall into groups: page and
 * button labels, a set of selection limit texts, a set of primary change texts, and boarding
 * search alerts. Only boardingSearchMoreResultAlert reads its resource per call, because its text
 * takes a count.
 */
package com.talviren.radio.francebleu.android.common.resource

import com.talviren.radio.francebleu.android.R
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

internal class NewsStringsImpl(
    private val resourcesProvider: ResourcesProvider,
) : StringResources.NewsStrings {

    override val newsTitle: String = resourcesProvider.getString(R.string.news_title)
    override val newsTitleFull: String = resourcesProvider.getString(R.string.news_title_full)
    override val newsFilterAll: String = resourcesProvider.getString(R.string.news_filter_all)
    override val newsDepartmentsTitle: String = resourcesProvider.getString(R.string.news_departments_title)
    override val newsButtonModify: String = resourcesProvider.getString(R.string.news_button_modify)
    override val newsButtonModifyDescription: String = resourcesProvider.getString(R.string.news_button_modify_description)
    override val newsButtonAdd: String = resourcesProvider.getString(R.string.news_button_add)
    override val newsButtonAddDescription: String = resourcesProvider.getString(R.string.news_button_add_description)
    override val newsRubricsTitle: String = resourcesProvider.getString(R.string.news_rubrics_title)
    override val newsSecondaryTitle: String = resourcesProvider.getString(R.string.news_secondary_title)
    override val newsSecondarySearchTitle: String = resourcesProvider.getString(R.string.news_secondary_search_title)
    override val newsSecondarySearchHint: String = resourcesProvider.getString(R.string.news_secondary_search_hint)

    /**
     * These three share the news_selection_limit_reached resource prefix as title, message and
     * button, so keep their wording in step when editing.
     */
    override val newsSelectionLimitReachedTitle: String = resourcesProvider.getString(R.string.news_selection_limit_reached_title)
    override val newsSelectionLimitReachedMessage: String = resourcesProvider.getString(R.string.news_selection_limit_reached_message)
    override val newsSelectionLimitReachedButton: String = resourcesProvider.getString(R.string.news_selection_limit_reached_button)

    /**
     * The primary change set pairs a positive and a negative label with its own title and message,
     * all fixed at construction.
     */
    override val newsSelectionPrimaryChangeTitle: String = resourcesProvider.getString(R.string.news_selection_primary_change_title)
    override val newsSelectionPrimaryChangeMessage: String = resourcesProvider.getString(R.string.news_selection_primary_change_message)
    override val newsSelectionPrimaryChangePositive: String = resourcesProvider.getString(R.string.news_selection_primary_change_positive)
    override val newsSelectionPrimaryChangeNegative: String = resourcesProvider.getString(R.string.news_selection_primary_change_negative)
    /**
     * The boarding search alerts live in this news set but read boarding_ prefixed resources, so
     * changes to those ids show up wherever these properties are used.
     */
    override val boardingSearchNoResultAlert: String = resourcesProvider.getString(R.string.boarding_search_no_result_alert)
    override val boardingSearchOneResultAlert: String = resourcesProvider.getString(R.string.boarding_search_one_result_alert)

    /**
     * Passes number through to getString on each call, so a count of 3 gives text built for 3. The
     * no-result and one-result alerts above are different: they are stored once at construction.
     */
    override fun boardingSearchMoreResultAlert(number: Int): String {
        return resourcesProvider.getString(R.string.boarding_search_more_result_alert, number)
    }
}
