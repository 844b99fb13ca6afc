package com.talviren.radio.francebleu.android.screen.debug.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.core.topbar.IciTopAppBarTitle
import com.talviren.radio.francebleu.android.design.proprety.atoms.button.IconButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.top.IciTopAppBarButtonProperty
import com.talviren.radio.francebleu.android.design.theme.IciTheme
import com.talviren.radio.francebleu.android.screen.base.BaseActivity

class DeeplinkActivity : BaseActivity() {

    companion object {
        /**
         * Returns an explicit intent aimed at this activity, with no extras, so callers only need
         * to pass it to startActivity.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, DeeplinkActivity::class.java)
        }
    }

    /**
     * Each pair holds a label first and a URI string second, and is handed to DeeplinkScreen in
     * this order. Query parameters such as id, rubricId, departmentCode, results and uuid stay
     * inside the string and are never parsed here.
     */
    internal val deeplink: ArrayList<Pair<String, String>> = arrayListOf(
        "Article RF" to "francebleu://article?id=RF_f3518182-8f9b-4eb8-bb6f-3ff586407478",
        "Article FTV" to "francebleu://article?id=FTV_2900591",
        "Event" to "francebleu://event?id=RF_db611a40-fc84-4bf4-b1b3-7a172bf7e17d",
        "Diffusion" to "francebleu://diffusion?id=7990a4d5-464a-4e15-9723-4621582ee2f9",
        "Show" to "francebleu://show?id=ed283969-1da0-4c46-8abf-2b8577a7fd8a",
        "Alarm" to "francebleu://alarm",
        "Standby" to "francebleu://standby",
        "Home" to "francebleu://home",
        "Live" to "francebleu://live",
        "Réécoute" to "francebleu://replay",
        "Emissions" to "francebleu://shows",
        "Mes actus" to "francebleu://news",
        "Articles d'une rubrique (Insolites)" to "francebleu://news?rubricId=4a65099b-fdf8-43f3-9713-890be320f2fd",
        "Articles d'un departement (69)" to "francebleu://news?departmentCode=69",
        "Dossier" to "francebleu://tagdossier?id=48c32c35-5052-4a45-8762-881d099fa74a",
        "Dossier Municipales" to "francebleu://tagdossier?id=48c32c35-5052-4a45-8762-881d099fa74a&results=true",
        "Dossier Législatives" to "francebleu://tagdossier?id=68d9485d-bf03-4692-b0c7-f5e6c1c3ab87&results=true",
        "Live FTV" to "francebleu://videolive",
        "Podcast natifs" to "francebleu://podcasts",
        "Voxm (Bc3sL)" to "francebleu://engage?uuid=Bc3sL",
        "Sudoku" to "francebleu://sudoku",
        "Liste des replay FTV" to "francebleu://ftvReplay",
        "Detail d'un replay FTV" to "francebleu://ftvReplay?id=[ID]",
        "Liste des stations télé" to "francebleu://tvStationsList",
        "Liste des stations radio" to "francebleu://radioStationsList",
        "Configurer l'info traffic" to "francebleu://indicateroute",
        "Departments secondaire" to "francebleu://secondarydepartment",
        "Bottom Sheet React" to "francebleu://reacttolive",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Passing darkTheme = false keeps the screen in the light theme whatever the system
            // setting is.
            IciTheme(darkTheme = false) {
                // colorResource is composable, so the colour is read inside composition and then
                // used as the Scaffold container colour.
                val colorSurface = colorResource(R.color.token_bg_primary)
                // The back icon goes through onBackPressedDispatcher, so registered back callbacks
                // run before the default handling. The paddingValues from the Scaffold account for
                // the top bar, which keeps the list from drawing under it.
                Scaffold(
                    topBar = {
                        IciTopAppBarTitle(
                            title = TextProperty(text = "Deeplink"),
                            backActionProperty = IciTopAppBarButtonProperty.Icon(
                                button = IconButtonProperty(
                                    imageProperty = ImageProperty.Resource(
                                        imageRes = R.drawable.ic_arrow,
                                        contentDescription = stringResource(R.string.back_default),
                                    ),
                                    onClick = {
                                        onBackPressedDispatcher.onBackPressed()
                                    },
                                ),
                            ),
                        )
                    },
                    containerColor = colorSurface,
                ) { paddingValues ->
                    DeeplinkScreen(
                        deeplink = deeplink,
                        onDeeplinkClick = this::startDeeplink,
                        modifier = Modifier.padding(paddingValues),
                    )
                }
            }
        }
    }

    /**
     * Used as the click callback through a method reference, so every tap in DeeplinkScreen ends
     * here with the second element of the chosen pair.
     */
    fun startDeeplink(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        // It is started from this activity's context, so the target joins the current task without
        // needing a new-task flag.
        startActivity(intent)
    }
}
