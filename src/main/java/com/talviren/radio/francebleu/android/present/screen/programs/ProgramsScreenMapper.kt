/*
 * Builds the scaffold description for the program grid screen from a ProgramsState. While loading
 * or before any result it shows shimmer placeholders, a failed result gives error content, and a
 * successful grid becomes a lazy grid of rows. All three states share the same top app bar (title,
 * day chips and back button) and the same navigation bar. For a grid, each program in order adds a
 * timeline row, its chronicle rows when it is in state.expanded, and then spacer or toggle rows.
 * Each row's timeline flag decides whether the vertical line continues below it. Player buttons
 * get the item's live or on-demand media id together with the current playing id and player state.
 */
package com.talviren.radio.francebleu.android.present.screen.programs

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RoundedButtonSizeProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.spacer.SpacerProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.components.MoreProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramChronicleProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramChronicleRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramConceptRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramLiveRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramMoreRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramSpacerRowProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ProgramTimelineProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property
import com.talviren.radio.francebleu.android.design.proprety.core.bottomnavigationbar.RouteNavigationBarProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentErrorProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentLazyVerticalGridProperty
import com.talviren.radio.francebleu.android.design.proprety.core.content.IciContentShimmerProperty
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import com.talviren.radio.francebleu.android.domain.articles.models.Audio
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.domain.program.model.Chronicle
import com.talviren.radio.francebleu.android.domain.program.model.DayOffset
import com.talviren.radio.francebleu.android.domain.program.model.Program
import com.talviren.radio.francebleu.android.domain.program.model.ProgramGrid
import com.talviren.radio.francebleu.android.domain.analytic.model.AppZoneProvenance
import com.talviren.radio.francebleu.android.present.common.mapper.property.ChipsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ErrorPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciNavigationBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciScaffoldPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.IciTopAppBarPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper
import com.talviren.radio.francebleu.android.present.common.navigation.Action
import com.talviren.radio.francebleu.android.present.common.navigation.EventActionHandler
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.IntegerResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

/**
 * Holds only injected mappers, providers and resources and keeps no mutable state, so each map
 * call derives the whole screen from its arguments and callbacks alone.
 */
class ProgramsScreenMapper(
    private val iciScaffoldPropertyMapper: IciScaffoldPropertyMapper,
    private val iciTopAppBarPropertyMapper: IciTopAppBarPropertyMapper,
    private val imagePropertyMapper: ImagePropertyMapper,
    private val roundedButtonPropertyMapper: RoundedButtonPropertyMapper,
    private val iciTopAppBarButtonPropertyMapper: IciTopAppBarButtonPropertyMapper,
    private val errorPropertyMapper: ErrorPropertyMapper,
    private val lazyVerticalGridPropertyMapper: LazyVerticalGridPropertyMapper,
    private val chipsListPropertyMapper: ChipsPropertyMapper,
    private val iciNavigationBarPropertyMapper: IciNavigationBarPropertyMapper,
    private val playerProvider: PlayerProvider,
    private val programsStrings: StringResources.ProgramsStrings,
    private val drawableResources: DrawableResources,
    private val integerResources: IntegerResources,
) {

    /**
     * The order of the branches matters. isLoading wins even when an earlier result is still held,
     * so a day change shows shimmer rather than stale programs. A result that holds an exception
     * goes to the error branch, and only a successful result reaches the grid mapping.
     */
    fun map(
        eventActionHandler: EventActionHandler,
        state: ProgramsState,
        onDaySelected: (DayOffset) -> Unit,
        onRetryErrorButtonClick: () -> Unit,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
        onChronicleToggle: (Program) -> Unit,
    ): IciScaffoldProperty {
        val program = state.program
        // Null when there is no result yet or when the result succeeded, so a null here alone does
        // not mean success; the first branch handles the missing result.
        val error = program?.exceptionOrNull()

        return when {
            state.isLoading || program == null -> {
                mapShimmer(state, eventActionHandler, onDaySelected)
            }
            error != null -> {
                mapError(
                    state = state,
                    onDaySelected = onDaySelected,
                    property = errorPropertyMapper.mapError(
                        throwable = error,
                        onRetryErrorButtonClick = onRetryErrorButtonClick,
                    ),
                    handler = eventActionHandler,
                )
            }
            else -> {
                // The error branch above has already taken any failed result, so getOrThrow
                // returns the grid here instead of throwing.
                mapStateSuccess(
                    state = state,
                    grid = program.getOrThrow(),
                    onDaySelected = onDaySelected,
                    handler = eventActionHandler,
                    onTogglePlayAudio = onTogglePlayAudio,
                    onTogglePlayLive = onTogglePlayLive,
                    onChronicleToggle = onChronicleToggle,
                )
            }
        }
    }

    /**
     * Shared by the shimmer and success layouts so placeholders and real rows sit at the same
     * horizontal margins.
     */
    private val marginHorizontal = MarginHorizontalProperty.None

    /**
     * The navigation bar always marks the DIRECT route, whatever the screen state.
     */
    private fun iciNavigationBarProperty(handler: EventActionHandler) =
        iciNavigationBarPropertyMapper.main(RouteNavigationBarProperty.DIRECT, handler)

    /**
     * Used by the shimmer, error and success states alike, so the day chips stay usable while
     * loading or after a failure. Picking a chip calls onDaySelected, and the caller is expected
     * to reload, which passes through the shimmer branch again.
     */
    private fun iciTopAppBarProperty(
        state: ProgramsState,
        handler: EventActionHandler,
        onDaySelected: (DayOffset) -> Unit,
    ) = iciTopAppBarPropertyMapper.chips(
        title = TextProperty(text = programsStrings.programGridTitle),
        chips = chipsListPropertyMapper.mapProgramDays(
            availableDays = state.availableDays,
            selectedDay = state.selectedDay,
            onDaySelected = onDaySelected,
        ),
        button = iciTopAppBarButtonPropertyMapper.back(handler),
    )

    /**
     * Public, unlike the other builders. It lays out a fixed 23 items: a two-unit space, one block
     * of two concept rows and two blocks of three. Each block uses the same spacing as real rows,
     * and the column count is the one used by the success grid.
     */
    fun mapShimmer(
        state: ProgramsState,
        eventActionHandler: EventActionHandler,
        onDaySelected: (DayOffset) -> Unit,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(
            state = state,
            handler = eventActionHandler,
            onDaySelected = onDaySelected,
        ),
        iciContentProperty = IciContentShimmerProperty(
            items = listOf<ShimmerProperty>(
                ShimmerProperty.Space(spacerSizing = SpacerProperty.TwoUnits),
            ).plus(shimmerTwoConceptsBlock())
                .plus(shimmerThreeConceptsBlock())
                .plus(shimmerThreeConceptsBlock()),
            columnCount = integerResources.articleListColumn,
            marginHorizontal = marginHorizontal,
        ),
        navigationBarProperty = iciNavigationBarProperty(eventActionHandler),
    )

    /**
     * Mirrors what mapToggleButton emits for content: 1.5 units between programs without
     * chronicles, then two units, a more row and three units after a program that has chronicles.
     */
    private fun shimmerTwoConceptsBlock() = listOf(
        ShimmerProperty.ProgramConceptRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.OneUnitAndHalf),
        ShimmerProperty.ProgramConceptRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.TwoUnits),
        ShimmerProperty.ProgramMoreRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.ThreeUnits),
    )

    /**
     * Same pattern as the two-concept block with one more concept row and 1.5-unit gap, so the
     * placeholder list varies in length like a real grid.
     */
    private fun shimmerThreeConceptsBlock() = listOf(
        ShimmerProperty.ProgramConceptRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.OneUnitAndHalf),
        ShimmerProperty.ProgramConceptRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.OneUnitAndHalf),
        ShimmerProperty.ProgramConceptRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.TwoUnits),
        ShimmerProperty.ProgramMoreRow,
        ShimmerProperty.ProgramSpacerRow(spacerSizing = SpacerProperty.ThreeUnits),
    )

    /**
     * The snackbar is left out on the error screen. The other states rely
     * on the scaffold mapper's defaults.
     */
    private fun mapError(
        state: ProgramsState,
        onDaySelected: (DayOffset) -> Unit,
        property: ErrorProperty,
        handler: EventActionHandler,
    ) = iciScaffoldPropertyMapper.map(
        snackBarProperty = null,
        topAppBarProperty = iciTopAppBarProperty(state, handler, onDaySelected),
        iciContentProperty = IciContentErrorProperty(
            property = property,
        ),
        navigationBarProperty = iciNavigationBarProperty(handler),
    )

    /**
     * Wraps the ordered rows from mapProperties in a lazy grid whose column count comes from
     * articleListColumn, the same value the shimmer uses.
     */
    private fun mapStateSuccess(
        state: ProgramsState,
        grid: ProgramGrid,
        onDaySelected: (DayOffset) -> Unit,
        handler: EventActionHandler,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
        onChronicleToggle: (Program) -> Unit,
    ) = iciScaffoldPropertyMapper.map(
        topAppBarProperty = iciTopAppBarProperty(state, handler, onDaySelected),
        iciContentProperty = IciContentLazyVerticalGridProperty(
            lazyVerticalGrid = lazyVerticalGridPropertyMapper.map(
                items = mapProperties(handler, state, grid, onTogglePlayAudio, onTogglePlayLive, onChronicleToggle),
                enabled = false,
                columns = integerResources.articleListColumn,
                marginHorizontal = marginHorizontal,
            ),
        ),
        navigationBarProperty = iciNavigationBarProperty(handler),
    )

    /**
     * Builds the flat row list the grid renders in order. Example: program A is expanded with two
     * chronicles, and program B has none. The list is Space2, A's row, two chronicle rows, a
     * 2-unit spacer, A's "less" more row, a 3-unit spacer, B's row, a 1.5-unit spacer, Space2, for
     * ten items. An empty program list yields only the two outer spacers.
     */
    private fun mapProperties(
        handler: EventActionHandler,
        state: ProgramsState,
        grid: ProgramGrid,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
        onChronicleToggle: (Program) -> Unit,
    ) = mutableListOf<Property>().apply {
        // Leading and trailing two-unit spacers frame the list and are its only content when the
        // grid has no programs.
        add(SpacerProperty.TwoUnits)
        grid.programs.forEachIndexed { index, program ->
            val isLastProgram = index == grid.programs.lastIndex
            // Expansion is found by contains on state.expanded, so it depends on how Program
            // defines equality. A program absent from the collection is treated as collapsed.
            val isExpanded = state.expanded.contains(program)
            add(mapProgram(handler, program, state, grid, onTogglePlayAudio, onTogglePlayLive, isLastProgram, isExpanded))
            addAll(mapChronicles(handler, program, state, grid, onTogglePlayAudio, onTogglePlayLive, isLastProgram, isExpanded))
            addAll(mapToggleButton(program, isLastProgram, isExpanded, onChronicleToggle))
        }
        add(SpacerProperty.TwoUnits)
    }

    /**
     * The third timeline argument keeps the vertical line going below the row unless this is the
     * last program and it is collapsed. For the last program that is collapsed, the value is
     * false; for the last program expanded, it is true, so the line reaches its chronicles. The
     * finished timeline is then wrapped in a live or concept row.
     */
    private fun mapProgram(
        handler: EventActionHandler,
        program: Program,
        state: ProgramsState,
        grid: ProgramGrid,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
        isLastProgram: Boolean,
        isExpanded: Boolean,
    ): Property = ProgramTimelineProperty(
        label = program.date?.let { TextProperty(text = it) },
        button = mapAudio(
            audio = program.audio,
            isOnAir = program.isOnAir,
            radioStationId = grid.radioStationId,
            playerState = state.playerState,
            playingMediaId = state.playingMediaId,
            onTogglePlayAudio = onTogglePlayAudio,
            onTogglePlayLive = onTogglePlayLive,
        ),
        isLastProgram.not() || isExpanded,
    ).let { timeline: ProgramTimelineProperty ->
        when {
            // isOnAir alone picks the live row. Both variants get the same title, subtitle,
            // landscape cover, detail click and expanded flag.
            program.isOnAir -> mapProgramLive(handler, timeline, program, isExpanded)
            else -> mapProgramConcept(handler, timeline, program, isExpanded)
        }
    }

    private fun mapProgramLive(
        handler: EventActionHandler,
        timelineProperty: ProgramTimelineProperty,
        program: Program,
        isExpanded: Boolean,
    ): ProgramLiveRowProperty {
        // onDetailClick is null when the program has no audio or audio id, which leaves the row
        // without a detail action.
        val liveProperty = ProgramLiveProperty(
            title = program.title?.let { TextProperty(text = it) },
            subtitle = program.subtitle?.let { TextProperty(text = it) },
            cover = imagePropertyMapper.map(
                cover = program.cover,
                size = drawableResources.fallbackLandscape,
            ),
            onDetailClick = navigateToExpression(handler, program.audio),
            expended = isExpanded,
        )
        return ProgramLiveRowProperty(timelineProperty, liveProperty)
    }

    private fun mapProgramConcept(
        handler: EventActionHandler,
        timelineProperty: ProgramTimelineProperty,
        program: Program,
        isExpanded: Boolean,
    ): ProgramConceptRowProperty {
        // Same fields as the live row; only the wrapping component differs, so changes to one
        // usually apply to the other.
        val conceptProperty = ProgramConceptProperty(
            title = program.title?.let { TextProperty(text = it) },
            subtitle = program.subtitle?.let { TextProperty(text = it) },
            cover = imagePropertyMapper.map(
                cover = program.cover,
                size = drawableResources.fallbackLandscape,
            ),
            onDetailClick = navigateToExpression(handler, program.audio),
            expended = isExpanded,
        )
        return ProgramConceptRowProperty(timelineProperty, conceptProperty)
    }

    /**
     * Returns an empty list for collapsed programs, and also for expanded ones that have no
     * chronicles. Otherwise it adds one row per chronicle in order, with only the final one marked
     * as last.
     */
    private fun mapChronicles(
        handler: EventActionHandler,
        program: Program,
        state: ProgramsState,
        grid: ProgramGrid,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
        isLastProgram: Boolean,
        isExpanded: Boolean,
    ) = mutableListOf<Property>().apply {
        if (isExpanded) {
            program.chronicles.forEachIndexed { index, chronicle ->
                val isLastChronicle = index == program.chronicles.lastIndex
                add(
                    mapChronicle(
                        handler = handler,
                        chronicle = chronicle,
                        grid = grid,
                        state = state,
                        onTogglePlayAudio = onTogglePlayAudio,
                        onTogglePlayLive = onTogglePlayLive,
                        isLastProgram = isLastProgram,
                        isLastChronicle = isLastChronicle,
                    ),
                )
            }
        }
    }

    /**
     * Unlike a program row, the timeline flag here depends only on isLastProgram. Chronicles of
     * the last program are therefore drawn with the line ended, even though that program's own row
     * continues it. Chronicle covers use the square fallback instead of the landscape one.
     */
    private fun mapChronicle(
        handler: EventActionHandler,
        chronicle: Chronicle,
        grid: ProgramGrid,
        state: ProgramsState,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
        isLastProgram: Boolean,
        isLastChronicle: Boolean,
    ) = ProgramTimelineProperty(
        label = chronicle.date?.let { TextProperty(text = it) },
        button = mapAudio(
            audio = chronicle.audio,
            isOnAir = chronicle.isOnAir,
            radioStationId = grid.radioStationId,
            playerState = state.playerState,
            playingMediaId = state.playingMediaId,
            onTogglePlayAudio = onTogglePlayAudio,
            onTogglePlayLive = onTogglePlayLive,
        ),
        isLastProgram.not(),
    ).let { timeline ->
        val chronicleProperty = ProgramChronicleProperty(
            title = chronicle.title?.let { TextProperty(text = it) },
            subtitle = chronicle.subtitle?.let { TextProperty(text = it) },
            cover = imagePropertyMapper.map(
                cover = chronicle.cover,
                size = drawableResources.fallbackSquare,
            ),
            isLast = isLastChronicle,
            onClick = navigateToExpression(handler, chronicle.audio),
        )
        ProgramChronicleRowProperty(timeline, chronicleProperty)
    }

    /**
     * A program without chronicles gets only a 1.5-unit spacer and no toggle, even if it is listed
     * as expanded. Otherwise it gets a 2-unit spacer, a more/less row and a 3-unit spacer. Every
     * spacer carries a timeline that continues unless this is the last program.
     */
    private fun mapToggleButton(
        program: Program,
        isLastProgram: Boolean,
        isExpanded: Boolean,
        onChronicleToggle: (Program) -> Unit,
    ) = mutableListOf<Property>().apply {
        when {
            program.chronicles.isEmpty() -> {
                add(mapProgramSpacer(SpacerProperty.OneUnitAndHalf, isLastProgram.not()))
            }
            else -> {
                add(mapProgramSpacer(SpacerProperty.TwoUnits, isLastProgram.not()))
                val button = when {
                    // The toggle only reports the program to onChronicleToggle. The label flips
                    // once the caller updates state.expanded and map runs again.
                    isExpanded -> mapLessChronicleButton { onChronicleToggle(program) }
                    else -> mapMoreChronicleButton { onChronicleToggle(program) }
                }
                add(
                    ProgramMoreRowProperty(
                        timeline = ProgramTimelineProperty(null, null, isLastProgram.not()),
                        more = button,
                    ),
                )
                add(mapProgramSpacer(SpacerProperty.ThreeUnits, isLastProgram.not()))
            }
        }
    }

    /**
     * Both toggle builders share a shape and differ only in label text and icon: less pairs with
     * slideUp and more with slideDown.
     */
    private fun mapLessChronicleButton(onClick: () -> Unit) = MoreProperty(
        label = TextProperty(text = programsStrings.programSeeLessChronicle),
        icon = ImageProperty.Resource(drawableResources.slideUp, null),
        onToggle = onClick,
    )

    private fun mapMoreChronicleButton(onClick: () -> Unit) = MoreProperty(
        label = TextProperty(text = programsStrings.programSeeMoreChronicle),
        icon = ImageProperty.Resource(drawableResources.slideDown, null),
        onToggle = onClick,
    )

    /**
     * Puts the spacer in a row with an empty timeline so the vertical line can run through the gap
     * when isTimeline is true.
     */
    private fun mapProgramSpacer(space: SpacerProperty, isTimeline: Boolean) = ProgramSpacerRowProperty(
        timeline = ProgramTimelineProperty(null, null, isTimeline),
        spacer = space,
    )

    /**
     * Returns null when the audio or its id is null, so the row is not clickable. The audio id is
     * passed as the id of the expression page.
     */
    private fun navigateToExpression(
        handler: EventActionHandler,
        audio: Audio?,
    ): (() -> Unit)? = audio?.id?.let { audioId ->
        {
            // Playback goes through the separate play button instead.
            handler.handle(
                Action.Navigation(
                    navigationElement = NavigationElement.Expression(
                        appZoneProvenance = AppZoneProvenance.ProgramsGridPage,
                        expressionId = audioId,
                    ),
                ),
            )
        }
    }

    /**
     * isOnAir is checked first, so an item on air always gets the live button, even when it also
     * has audio. Its media id then comes from the station id, not from the audio. An item that is
     * not on air and has no audio gets no button (null).
     */
    private fun mapAudio(
        audio: Audio?,
        isOnAir: Boolean,
        radioStationId: String,
        playerState: IciPlaybackStateCompat?,
        playingMediaId: String?,
        onTogglePlayAudio: (Audio) -> Unit,
        onTogglePlayLive: () -> Unit,
    ) = when {
        isOnAir -> roundedButtonPropertyMapper.mapPlayer(
            isPlayable = true,
            mediaId = playerProvider.liveMediaIdFrom(radioStationId),
            currentMediaId = playingMediaId,
            compat = playerState,
            size = RoundedButtonSizeProperty.MEDIUM,
            onClickPlay = { onTogglePlayLive.invoke() },
        )
        // The media id comes from the audio id, and the click passes the captured Audio to
        // onTogglePlayAudio, whereas the live branch calls onTogglePlayLive with no arguments.
        audio != null -> roundedButtonPropertyMapper.mapPlayer(
            isPlayable = false,
            mediaId = playerProvider.aodMediaIdFrom(audio.id),
            currentMediaId = playingMediaId,
            compat = playerState,
            size = RoundedButtonSizeProperty.MEDIUM,
            onClickPlay = { onTogglePlayAudio.invoke(audio) },
        )
        else -> null
    }
}
