/*
 * Models the four states of a department search screen. Every variant carries the current query
 * and the focus requester of the search field, so both stay in place when the screen moves between
 * loading, results, error and restricted.
 */
package com.talviren.radio.francebleu.android.present.screen.boardingdepartmentssearch

import com.talviren.radio.francebleu.android.design.proprety.core.requester.FocusRequesterProperty
import com.talviren.radio.francebleu.android.domain.department.model.FilteredDepartment

sealed class BoardingDepartmentsSearchState(
    open val query: String,
    open val searchFocusRequester: FocusRequesterProperty,
) {

    data class Loading(
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
    ) : BoardingDepartmentsSearchState(
        query = query,
        searchFocusRequester = searchFocusRequester,
    )

    /**
     * Only this variant holds results, and it holds the filtered department list exactly as
     * supplied.
     */
    data class Data(
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
        val departments: List<FilteredDepartment>,
    ) : BoardingDepartmentsSearchState(
        query = query,
        searchFocusRequester = searchFocusRequester,
    )

    /**
     * Keeps the exception that caused the failure together with the query that was in use.
     */
    data class Error(
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
        val exception: Exception,
    ) : BoardingDepartmentsSearchState(
        query = query,
        searchFocusRequester = searchFocusRequester,
    )

    data class Restricted(
        override val query: String,
        override val searchFocusRequester: FocusRequesterProperty,
    ) : BoardingDepartmentsSearchState(
        query = query,
        searchFocusRequester = searchFocusRequester,
    )
}
