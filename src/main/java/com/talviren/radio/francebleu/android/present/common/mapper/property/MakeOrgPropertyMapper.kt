/*
 * Builds the property that shows a configured title, a description and a web page from remote
 * configuration.
 */
package com.talviren.radio.francebleu.android.present.common.mapper.property

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.MakeOrgProperty
import com.talviren.radio.francebleu.android.design.proprety.components.WebViewProperty
import com.talviren.radio.francebleu.android.domain.remoteconfig.model.MakeOrgConfigDto

class MakeOrgPropertyMapper {
    /**
     * A missing title or description stays null instead of becoming an empty text, while the url
     * is wrapped as given.
     */
    fun map(makeOrg: MakeOrgConfigDto) = MakeOrgProperty(
        title = makeOrg.title?.let(::TextProperty),
        description = makeOrg.description?.let(::TextProperty),
        webview = WebViewProperty.Url(makeOrg.url),
    )
}
