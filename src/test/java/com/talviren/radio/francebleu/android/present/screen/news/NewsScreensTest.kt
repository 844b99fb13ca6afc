/*
 * Drives the news, article, folder, events, image viewer and FTV replay view models, each resolved
 * from the app's Koin with a SavedStateHandle built from route arguments. They read the test back
 * end, with the GIRONDE station and department 33 selected in start. Each test waits on a view
 * model's state with until, clicks a rendered callback, and reads what MainNavigator emits next
 * through navigated, or the calls a Recorder player received. The last test builds a real
 * navigation graph instead, so elements handled by NavigationConsumer are decoded back into each
 * screen's Args class.
 */
package com.talviren.radio.francebleu.android.present.screen.news

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import com.talviren.radio.francebleu.android.StandInBackendTests
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.screen.article.ArticleArgs
import com.talviren.radio.francebleu.android.screen.article.articleScreen
import com.talviren.radio.francebleu.android.screen.folder.FolderArgs
import com.talviren.radio.francebleu.android.screen.folder.folderScreen
import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.FtvReplayDetailsArgs
import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.ftvReplayDetailScreen
import com.talviren.radio.francebleu.android.screen.imageviewer.ImageViewerArgs
import com.talviren.radio.francebleu.android.screen.imageviewer.imageViewScreen
import com.talviren.radio.francebleu.android.screen.news.NewsArgs
import com.talviren.radio.francebleu.android.screen.news.newsScreen
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleCardProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ArticleSimpleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BodyMarkdownProperty
import com.talviren.radio.francebleu.android.design.proprety.components.CardReplayLargeProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ChipsProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.HeaderFolderProperty
import com.talviren.radio.francebleu.android.design.proprety.components.LoadingProperty
import com.talviren.radio.francebleu.android.design.proprety.components.VideoProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentColumnProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentFtvReplayDetailsProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentPullToRefreshListProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarProperty
import com.talviren.radio.francebleu.android.domain.Recorder
import com.talviren.radio.francebleu.android.domain.analytic.model.AtPosition
import com.talviren.radio.francebleu.android.domain.articles.usecase.NewsArticlesUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.infopulltorefresh.InfoPullToRefreshRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.navigator.NavigationConsumer
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin.gridItems
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin.until
import com.talviren.radio.francebleu.android.screen.article.AndroidArticleDetailsViewModel
import com.talviren.radio.francebleu.android.screen.events.AndroidEventsViewModel
import com.talviren.radio.francebleu.android.screen.folder.AndroidFolderViewModel
import com.talviren.radio.francebleu.android.screen.ftvreplaydetails.AndroidFtvReplayDetailsViewModel
import com.talviren.radio.francebleu.android.screen.ftvreplays.AndroidFtvReplaysViewModel
import com.talviren.radio.francebleu.android.screen.imageviewer.AndroidImageViewerViewModel
import com.talviren.radio.francebleu.android.screen.news.AndroidNewsViewModel
import java.io.File
import java.net.URI
import java.net.URLEncoder
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * The news, article, folder, events, image viewer and FTV replay routes: each route's view model
 * resolved from the app's own Koin (as koinViewModel does, with the route's arguments), reading
 * the stand-in back end; its user actions are called as the screen calls them and what they reach
 * (the navigator, the player, the share intent) is checked.
 */
@RunWith(RobolectricTestRunner::class)
class NewsScreensTest : StandInBackendTests() {
    /**
     * A getter, so each use reads the repository from the current Koin.
     */
    private val departments get() = getKoin().get<DepartmentRepository>()

    @Before
    fun start() {
        getKoin().get<StationRepository>().changeCurrentStation(RadioStation.GIRONDE)
        departments.select("33")
    }

    /**
     * Idling the main looper after each test runs the work the view models left queued on the main
     * thread.
     */
    @After
    fun stop() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun newsTab_pagesItsDepartments_switchesToNationalAndRubric_refreshes_andOpensArticlesInTheirList() {
        // Four secondary departments join 33, giving the five whose articles the news tab pages
        // through.
        listOf("75", "67", "59", "2B").forEach(departments::addSecondary)
        val news = route<AndroidNewsViewModel>()
        news.start()

        // the five departments together: 22 articles, 20 on the first page, the rest at the list's end
        items(news.state) { it.filterIsInstance<LoadingProperty>().singleOrNull() }.nextCallback()
        // After the next page loads, 22 articles are listed, and the last two are the second
        // page's, identified by the id read from their covers.
        val all = items(news.state) { it.articles().takeIf { a -> a.size == 22 } }
        assertEquals(listOf("v01", "v02"), all.drop(20).map { it.id() })
        all[20].onClick()
        // The article at list index 20 opens with LOCAL context and position 20, the position
        // being its index in the combined list.
        assertArticle("RF_v01", ArticleContext.LOCAL, 20)

        // the second tab: national news, then its rubric chip
        (news.state.value.iciTopAppBarProperty as IciTopAppBarProperty.Pager).pagers.items[1].onClick()
        val national = listOf("a00", "a02", "a06", "a08", "a12", "a14", "a18", "a20")
        // Clicking index 1 of the national list, a02, must open it with LIVE context at position
        // 1.
        items(news.state) { it.articles().takeIf { a -> a.map { it.id() } == national } }[1].onClick()
        assertArticle("RF_a02", ArticleContext.LIVE, 1)
        // The single chip switches to the rubric list, whose articles open with RUBRIC context
        // instead of LIVE.
        items(news.state) { it.filterIsInstance<ChipsProperty>().singleOrNull() }.items.single().onClick()
        val rubric = listOf("a00", "a03", "a06", "a09", "a12", "a15", "a18", "a21")
        items(news.state) { it.articles().takeIf { a -> a.map { it.id() } == rubric } }[1].onClick()
        assertArticle("RF_a03", ArticleContext.RUBRIC, 1)

        (news.state.value.iciContentProperty as IciContentPullToRefreshListProperty).onPullToRefresh()
        // After the pull, the pull-to-refresh repository's need-to-display flag is false.
        assertFalse(getKoin().get<InfoPullToRefreshRepository>().getNeedToDisplay())
        // The rubric list must come back unchanged after the refresh.
        items(news.state) { it.articles().takeIf { a -> a.map { it.id() } == rubric } }
    }

    @Test
    fun newsTab_aFailedNextPageIsAskedForAgainByItsRetry() {
        listOf("75", "67", "59", "2B").forEach(departments::addSecondary)
        val news = route<AndroidNewsViewModel>()
        news.start()
        val footer = items(news.state) { it.filterIsInstance<LoadingProperty>().singleOrNull() }

        // the back end is away while the next page is asked for, then back on the same port
        val port = URI(backend.url()).port
        // The port is kept so the restarted server answers on the same url as before.
        backend.stop()
        footer.nextCallback()
        // With the server down, the loading footer turns into an error property whose action asks
        // for the page again.
        val error = items(news.state) { it.filterIsInstance<ErrorProperty>().singleOrNull() }
        // The new server reads the same stub data directory as the one it replaces.
        backend = BackendServer(File("stubs/standin/data")).start(port)
        error.onActionClick!!()

        // the second page follows the first, which is not appended again
        val all = items(news.state) { it.articles().takeIf { a -> a.size == 22 } }
        assertEquals(listOf("v01", "v02"), all.drop(20).map { it.id() })
    }

    @Test
    fun article_showsBodyAndEmbeds_playsAudio_followsLinks_videoAndNextArticle() {
        val player = Recorder()
        // The Recorder's provider replaces PlayerProvider, so its calls can be checked after the
        // audio embed opens.
        loadKoinModules(module { single<PlayerProvider> { player.of() } })
        // the department tab's list, which the article's "next" follows
        getKoin().get<NewsArticlesUseCase>()(listOf("2B"), null, false)
        val (details, items) = openArticle("RF_v01")

        assertEquals("Le reportage en vidéo", details.title)
        val body = items.filterIsInstance<BodyMarkdownProperty.Article>().single()
        assertTrue(body.html.contains("L'interview"))
        body.callbacks.openAudioEmbed("aud1")
        // Waits for exactly one toggle call for the aud1 embed whose arguments include the episode
        // audio path.
        until { player.calls.singleOrNull { it.startsWith("toggle(AudioEmbed(id=aud1") && it.contains("/audio/episode.wav") } }
        body.callbacks.openImageEmbed("img1")
        assertTrue((navigated() as NavigationElement.ImageViewer).imageUrl.endsWith("/images/img-v01.png"))

        // An article link opened from the body navigates to that article with PUSH context; no
        // position is asserted.
        body.callbacks.openUri("https://www.francebleu.fr/infos/RF_v02")
        assertArticle("RF_v02", ArticleContext.PUSH, null)
        (details.video as VideoProperty.TelroBex).onPlayVideoRequest()
        assertEquals(NavigationElement.TelroBex("vid-v01"), navigated())
        // The single simple article is the next one in the 2B list loaded above, so it opens
        // RF_v02 with LOCAL context.
        items.filterIsInstance<ArticleSimpleProperty>().single().onClick()
        assertArticle("RF_v02", ArticleContext.LOCAL, null)
    }

    @Test
    fun articleShare_sendsTheArticlesShareTextToTheChooser() {
        val article = openArticle("RF_v02")
        val top = article.scaffold.iciTopAppBarProperty as IciTopAppBarProperty.Title
        (top.actions!!.single() as IciTopAppBarButtonProperty.Icon).button.onClick()
        // The top bar's single icon action emits a ShareText element whose text contains the
        // article's link.
        val share = navigated() as NavigationElement.ShareText
        assertTrue(share.text.contains("https://www.francebleu.fr/infos/RF_v02"))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The consumer starts a chooser, and the text of the intent inside it is compared with the
        // element's text.
        NavigationConsumer().handle(activity, NavHostController(activity), share, null, null)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra without a class argument is deprecated on recent API levels, hence
        // the suppression.
        @Suppress("DEPRECATION")
        assertEquals(share.text, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun imageViewer_opensTheArticlesImage_andGoesBack() {
        val (details, _) = openArticle("RF_v01")
        // Opening the cover image navigates with its url, which the viewer route must give back
        // after the url is encoded.
        details.onImageViewer(details.image)
        val url = (navigated() as NavigationElement.ImageViewer).imageUrl
        assertTrue(url.endsWith("/images/cover-v01.png"))

        // the route carries the url encoded (navigateToImageViewer)
        val viewer = route<AndroidImageViewerViewModel>("imageViewerUrl" to URLEncoder.encode(url, "UTF-8"))
        // The viewer decodes the route argument back to the url that was encoded.
        assertEquals(url, viewer.imageUrl())
        viewer.navigateUp()
        assertEquals(NavigationElement.Up, navigated())
    }

    @Test
    fun folder_showsItsHeaderAndArticles_andOpensOneInTheFolderList() {
        val folder = route<AndroidFolderViewModel>("folderId" to "h1", "folderResults" to false)
        folder.start()
        // Waits past any state without articles, then expects six of them under the folder's
        // header.
        val items = items(folder.state) { it.takeIf { i -> i.articles().isNotEmpty() } }
        assertEquals("À la une", items.filterIsInstance<HeaderFolderProperty>().single().title.text)
        assertEquals(6, items.articles().size)
        items.articles()[2].onClick()
        // Articles opened from a folder carry HIGHLIGHT context and their index as position.
        assertArticle("RF_a08", ArticleContext.HIGHLIGHT, 2)
    }

    @Test
    fun events_listTheDepartmentsEvents_andOpenOne() {
        val events = route<AndroidEventsViewModel>()
        events.start()
        val cards = items(events.state) { it.filterIsInstance<ArticleCardProperty>().takeIf { c -> c.isNotEmpty() } }
        cards.single().onClick()
        // The only event card opens with EVENT context at position 0.
        assertArticle("RF_a20", ArticleContext.EVENT, 0)
    }

    @Test
    fun ftvReplays_listTheDepartmentsReplays_openOne_whoseDetailLinksTheSameProgram() {
        val replays = route<AndroidFtvReplaysViewModel>()
        replays.start()
        val cards = items(replays.state) { it.filterIsInstance<CardReplayLargeProperty>().takeIf { c -> c.isNotEmpty() } }
        assertEquals(3, cards.size)
        cards[1].onClick()
        // The detail route is then built from the id this element carried.
        val opened = navigated() as NavigationElement.FtvReplayDetail

        val detail = route<AndroidFtvReplayDetailsViewModel>("ftvReplayDetailsId" to opened.ftvReplayId)
        detail.start()
        val content = until { detail.state.value.iciContentProperty as? IciContentFtvReplayDetailsProperty }
        assertEquals("Reportage 3", (detail.state.value.iciTopAppBarProperty as IciTopAppBarProperty.Title).title.text)
        // The title shows Reportage 3 and the links are compared as a set, so their order is free
        // and the open replay is not among them.
        assertEquals(setOf("Reportage 1", "Reportage 5"), content.replayLinks.map { it.title?.text }.toSet())
        val sameProgram = content.replayLinks.single { it.title?.text == "Reportage 5" }
        sameProgram.onClick()
        // Following the link of the same program emits a detail element with that replay's id.
        assertEquals(1005L, (navigated() as NavigationElement.FtvReplayDetail).ftvReplayId)
    }

    @Test
    fun routes_carryTheNavigatorsElementsToTheArgumentsTheirViewModelsRead() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // ComposeNavigator must be registered so the graph accepts composable destinations.
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        nav.graph = nav.createGraph("start") {
            composable("start") {}
            newsScreen(); articleScreen(); folderScreen(); imageViewScreen(); ftvReplayDetailScreen()
        }
        // Handles the element on the real controller, then builds a SavedStateHandle from the
        // arguments of the entry it pushed, the same input each Args class gets on screen.
        fun go(element: NavigationElement): SavedStateHandle {
            NavigationConsumer().handle(activity, nav, element, null, null)
            return SavedStateHandle.createHandle(null, nav.currentBackStackEntry!!.arguments)
        }

        val news = NewsArgs(go(NavigationElement.News(null, "r1", null)))
        assertEquals(listOf(null, "r1", null), listOf(news.departmentCode, news.rubricId, news.articleId))
        val article = ArticleArgs(go(NavigationElement.Article(AppZoneProvenance.NewsListPage, "RF_v01", ArticleContext.LOCAL, AtPosition.Position(20))))
        assertEquals(
            listOf("RF_v01", ArticleContext.LOCAL, AppZoneProvenance.NewsListPage, AtPosition.Position(20)),
            listOf(article.articleId, article.articleContext, article.appZoneProvenance, article.atPosition),
        )
        val folder = FolderArgs(go(NavigationElement.Highlight(AppZoneProvenance.HighlightPage("a-la-une"), "h1", true)))
        assertEquals(listOf("h1", AppZoneProvenance.HighlightPage("a-la-une"), true), listOf(folder.folderId, folder.appZoneProvenance, folder.results))
        // A url with a space and a query string exercises the encoding round trip through the
        // route.
        val url = "http://127.0.0.1/audio/img 1.jpg?w=2&h=3"
        assertEquals(url, ImageViewerArgs(go(NavigationElement.ImageViewer(url))).imageUrl)
        val replay = FtvReplayDetailsArgs(go(NavigationElement.FtvReplayDetail(1003L, AppZoneProvenance.Fr3VideoSection)))
        assertEquals(listOf(1003L, AppZoneProvenance.Fr3VideoSection), listOf(replay.replayFtvId, replay.appZoneProvenance))
    }

    /** The route's view model from the app's Koin, given its navigation arguments. */
    private inline fun <reified T : Any> route(vararg args: Pair<String, Any?>): T =
        getKoin().get { parametersOf(SavedStateHandle(mapOf(*args))) }

    /**
     * Holds the article screen's scaffold and column items; component1 and component2 let callers
     * write val (details, items).
     */
    private class Article(val scaffold: IciScaffoldProperty, val items: List<Property>) {
        operator fun component1() = items.filterIsInstance<ArticleDetailsProperty>().single()
        operator fun component2() = items
    }

    private fun openArticle(id: String): Article {
        val article = route<AndroidArticleDetailsViewModel>("articleId" to id, "articleContext" to "LOCAL")
        article.start()
        // Article content is a column rather than a pull-to-refresh list, and the wait ends when
        // the column holds items.
        val items = until { (article.state.value.iciContentProperty as? IciContentColumnProperty)?.items }
        // The scaffold is read after the wait, so it is the state in which the items were found.
        return Article(article.state.value, items)
    }

    /**
     * Takes the items of a pull-to-refresh list when the content is one, otherwise those from
     * gridItems, and waits until pick returns non-null.
     */
    private fun <T : Any> items(state: StateFlow<IciScaffoldProperty>, pick: (List<Property>) -> T?): T = until {
        val content = state.value.iciContentProperty
        ((content as? IciContentPullToRefreshListProperty)?.lazyVerticalGrid?.items ?: gridItems(state.value))?.let(pick)
    }

    private fun List<Property>.articles() = filterIsInstance<ArticleProperty>()

    /** The stand-in's article id, read from the cover each article link carries. */
    private fun ArticleProperty.id() = (image as ImageProperty.Remote).url!!.substringAfterLast("cover-").substringBefore(".png")

    /**
     * Waits at most 20 ms for the navigator's next element and returns null on timeout, so that
     * until can keep polling.
     */
    private fun navigatedOrNull(): NavigationElement? = runBlocking {
        withTimeoutOrNull(20) { getKoin().get<MainNavigator>().navigationEvents().first() }
    }

    private fun navigated(): NavigationElement = until { navigatedOrNull() }

    /**
     * The position is checked only when one is given, since some articles are asserted without it.
     */
    private fun assertArticle(id: String, context: ArticleContext, position: Int?) {
        val article = navigated() as NavigationElement.Article
        assertEquals(id, article.articleId)
        assertEquals(context, article.articleContext)
        position?.let { assertEquals(AtPosition.Position(it), article.position) }
    }
}
