/*
 * Pairs each full-size embed video kind with an optional consent vendor id and notice, and its
 * query name.
 */
package com.talviren.android.markdown.model

enum class FullSizeEmbedVideoType(val didomiVendorId: String?, val didomiPurposes: String?, val queryType: String) {
    YOUTUBE(
        "c:youtube",
        "Pour afficher ce contenu Youtube, vous devez accepter les cookies Publicité.",
        "youtube"
    ),
    DAILYMOTION(null, null, "dailymotion");
}
