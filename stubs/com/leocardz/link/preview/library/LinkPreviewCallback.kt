// Stand-in for the link-preview library (com.leocardz:link-preview, not served): only the members the project calls.
package com.leocardz.link.preview.library

interface LinkPreviewCallback {
    fun onPre()
    fun onPos(sourceContent: SourceContent?, isNull: Boolean)
}
