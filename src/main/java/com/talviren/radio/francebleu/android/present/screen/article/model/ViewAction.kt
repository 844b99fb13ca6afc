/*
 * Lists the commands sent to the view: show a YouTube or Dailymotion cover, render body HTML,
 * navigate to a diffusion or article, open a URL in a custom tab or browser, go up, or set app bar
 * window fitting.
 */
package com.talviren.radio.francebleu.android.present.screen.article.model

sealed class ViewAction {
    class ShowCoverYoutube(val id: String) : ViewAction()
    class ShowCoverDailymotion(val id: String) : ViewAction()
    class ShowBody(val html: String, val url: String) : ViewAction()
    class NavigateToDiffusion(val id: String) : ViewAction()
    class NavigateToArticle(val id: String, val isEvent: Boolean) : ViewAction()
    class OpenCustomTab(val url: String) : ViewAction()
    class OpenWebBrowser(val url: String) : ViewAction()
    object NavigateUp : ViewAction()
    class SetAppBarFitsSystemWindows(val value: Boolean) : ViewAction()
}
