/*
 * Marker interface with no members for markdown embed types.
 */
package com.talviren.android.markdown.embed

interface MarkdownEmbed
