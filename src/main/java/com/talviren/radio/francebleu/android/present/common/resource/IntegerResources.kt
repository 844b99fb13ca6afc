package com.talviren.radio.francebleu.android.present.common.resource

/**
 * Android resources that are integers.
 * Provides an abstraction layer between android resources and application.
 * Allowing unit testing.
 * See [IntegerResourcesImpl].
 */
interface IntegerResources {
    /**
     * Column counts come from integer resources, so they can differ between device configurations.
     */
    val articleListColumn: Int
    val podcastListColumn: Int
    val replayListColumn: Int
    val expandableWebViewMinCharsExpandable: Int
}
