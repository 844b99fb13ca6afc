/*
 * Kinds of interaction reported from rendered markdown, each emitted with a payload.
 */
package com.talviren.radio.francebleu.android.present.markdown

enum class MarkdownClickType {
    Image,
    Audio,
    Link,
    Embed,
    RefreshScreen
}
