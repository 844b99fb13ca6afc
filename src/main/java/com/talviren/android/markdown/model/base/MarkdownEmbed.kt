package com.talviren.android.markdown.model.base

/**
 * Base interface for parsed embeds.
 */
interface MarkdownEmbed
