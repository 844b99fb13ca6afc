/*
 * Traffic data for a route between two addresses. Articles and itineraries are separate Results,
 * so one can fail while the other succeeds, and the report may be null.
 */
package com.talviren.radio.francebleu.android.domain.articles.models

import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.IssueReport
import com.talviren.radio.francebleu.android.domain.trafficinfo.model.Itineraries

data class Traffic(
    val origin: Address,
    val destination: Address,
    val articles: Result<Articles>,
    val report: IssueReport?,
    val itineraries: Result<Itineraries>,
)
