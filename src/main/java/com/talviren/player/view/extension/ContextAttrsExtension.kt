/*
 * Builds the StyleDto that styles the player view from an optional PlayerView attribute array and
 * an optional color override. parseStyleDto first resolves the shared colors, then reads four
 * style resource ids from the attributes and obtains a typed array for each. It hands each array
 * to a private parser that fills one appearance DTO, mixing that array's own attributes with the
 * shared colors. The four obtained arrays are recycled in a finally block once every parser has
 * returned, so parsers must read their values eagerly and never keep the arrays. The
 * nullable-receiver helpers parseColor and getResourceId let each read fall back to its default
 * resource when no attribute array is given.
 */
package com.talviren.player.view.extension

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import com.talviren.player.view.R
import com.talviren.player.view.binder.model.CollapsedAppearanceDto
import com.talviren.player.view.binder.model.CustomActionBottomSheetAppearanceDto
import com.talviren.player.view.binder.model.ExpandedAppearanceDto
import com.talviren.player.view.binder.model.QueueAppearanceDto
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.style.StyleColorOverride
import com.talviren.player.view.utils.isSystemInDarkMode

/**
 * Lint's Recycle check is suppressed; the four arrays obtained here are recycled in the finally
 * block, while attrsTypedArray is never recycled here and stays with the caller. Passing neither
 * argument yields a StyleDto built only from the default colors and styles.
 */
@SuppressLint("Recycle")
internal fun Context.parseStyleDto(
    attrsTypedArray: TypedArray? = null,
    colorOverride: StyleColorOverride? = null,
): StyleDto {
    // common style
    val primaryColor =
        colorOverride?.primaryColor ?: attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_primaryColor,
            R.color.pv_default_primary
        )
    // Follows the same precedence as primaryColor: a non-null override field wins, then the
    // attribute, then the default resource. For example, an override whose primaryDarkColor is
    // null but whose primaryColor is set still takes primaryDarkColor from the attribute.
    val primaryDarkColor =
        colorOverride?.primaryDarkColor ?: attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_primaryDarkColor,
            R.color.pv_default_primary_dark
        )
    val primaryLightColor =
        colorOverride?.primaryLightColor ?: attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_primaryLightColor,
            R.color.pv_default_primary_light
        )
    val secondaryColor =
        colorOverride?.secondaryColor ?: attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_secondaryColor,
            R.color.pv_default_secondary
        )
    // The three action colors have no override field, so only the attribute or its light default
    // resource can supply them.
    val actionEnableColor =
        attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_actionEnableColor,
            R.color.pv_default_action_enable_light
        )
    val actionDisableColor =
        attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_actionDisableColor,
            R.color.pv_default_action_disable_light
        )
    val actionSecondaryColor =
        attrsTypedArray.parseColor(
            this,
            R.styleable.PlayerView_pv_actionSecondaryColor,
            R.color.pv_default_action_secondary_light
        )

    // parse components style
    val collapsedAppearanceTypedArray = this.obtainStyledAttributes(
        attrsTypedArray.getResourceId(
            R.styleable.PlayerView_pv_collapsedAppearance,
            R.style.PlayerCollapsed_Appearance
        ),
        R.styleable.CollapsedPlayerAppearance
    )
    // Each component array is obtained from the style id named by a PlayerView attribute, or from
    // the built-in style when that attribute is missing or attrsTypedArray is null.
    val expandedAppearanceTypedArray = this.obtainStyledAttributes(
        attrsTypedArray.getResourceId(
            R.styleable.PlayerView_pv_expandedAppearance,
            R.style.PlayerExpanded_Appareance
        ),
        R.styleable.ExpandedPlayerAppearance
    )
    val queueAppearanceTypedArray = this.obtainStyledAttributes(
        attrsTypedArray.getResourceId(
            R.styleable.PlayerView_pv_queueAppearance,
            R.style.PlayerQueue_Appareance
        ),
        R.styleable.QueuePlayerAppearance
    )

    // The id is kept in a variable because it is used twice: to obtain the bottom sheet array and
    // as the styleResId of the custom action sheet DTO.
    val bottomSheetId = attrsTypedArray.getResourceId(
        R.styleable.PlayerView_pv_bottomSheetAppearance,
        R.style.CustomActionBottomSheetDialog_Appearance
    )
    val bottomSheetTypedArray = this.obtainStyledAttributes(
        bottomSheetId,
        R.styleable.CustomActionsBottomSheetDialog
    )

    // The arrays are obtained before the try block, so if one of the obtainStyledAttributes calls
    // throws, the arrays already obtained are not recycled.
    try {
        // StyleDto is fully constructed before finally runs, so every parser reads its array while
        // it is still valid.
        return StyleDto(
            collapsedAppearanceDto = parseCollapsedAppearanceDto(
                attrs = collapsedAppearanceTypedArray,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                primaryDarkColor = primaryDarkColor,
                actionEnableColor = actionEnableColor,
                actionDisableColor = actionDisableColor,
                actionSecondaryColor = actionSecondaryColor,
            ),
            expandedAppearanceDto = parseExpandedAppearanceDto(
                attrs = expandedAppearanceTypedArray,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                primaryDarkColor = primaryDarkColor,
                primaryLightColor = primaryLightColor,
                actionEnableColor = actionEnableColor,
                actionDisableColor = actionDisableColor,
                actionSecondaryColor = actionSecondaryColor,
            ),
            queueAppearanceDto = parseQueueAppearanceDto(queueAppearanceTypedArray),
            customActionSheetDto = parseCustomActionSheetDto(bottomSheetId, bottomSheetTypedArray),
        )
    } finally {
        // After recycling, these arrays must not be read again; no DTO keeps a reference to them.
        collapsedAppearanceTypedArray.recycle()
        expandedAppearanceTypedArray.recycle()
        queueAppearanceTypedArray.recycle()
        bottomSheetTypedArray.recycle()
    }
}

/**
 * Reads a dimension in whole pixels as a Float, with the default given in dp. The default is
 * converted with the display density and then truncated. For example, 4dp at density 2.625 is
 * 10.5px, which becomes 10, and 10f is returned when the attribute is absent.
 */
internal fun TypedArray?.parseFloatDimensionPixelSize(
    attr: Int,
    defaultSizeDp: Float
): Float {
    // A null array gives 0f, not the dp default.
    if (this == null) return 0f
    val defaultSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        defaultSizeDp,
        this.resources.displayMetrics
    ).toInt()
    // An attribute that is present is converted to whole pixels by getDimensionPixelSize; the
    // default is used only when the index has no value.
    return getDimensionPixelSize(attr, defaultSize).toFloat()
}

/**
 * Fills the collapsed appearance from its own array and copies the shared colors in unchanged.
 * progressPrimaryColor has no attribute of its own and always equals secondaryColor.
 */
private fun Context.parseCollapsedAppearanceDto(
    attrs: TypedArray,
    primaryColor: Int,
    secondaryColor: Int,
    primaryDarkColor: Int,
    actionEnableColor: Int,
    actionDisableColor: Int,
    actionSecondaryColor: Int,
): CollapsedAppearanceDto {
    return CollapsedAppearanceDto(
        titleOneTextAppearance = attrs.getResourceId(
            R.styleable.CollapsedPlayerAppearance_cpa_titleOneTextAppearance,
            R.style.PlayerCollapsed_TitleOneTextAppearance
        ),
        titleTwoTextAppearance = attrs.getResourceId(
            R.styleable.CollapsedPlayerAppearance_cpa_titleTwoTextAppearance,
            R.style.PlayerCollapsed_TitleTwoTextAppearance
        ),
        backgroundColor = attrs.parseColor(
            this,
            R.styleable.CollapsedPlayerAppearance_cpa_backgroundColor,
            R.color.pv_default_collapsed_background_light
        ),
        progressPrimaryColor = secondaryColor,
        progressSecondaryColor = attrs.parseColor(
            this,
            R.styleable.CollapsedPlayerAppearance_cpa_progressSecondaryColor,
            R.color.pv_default_collapsed_progress_secondary_light
        ),
        progressBackgroundColor = attrs.parseColor(
            this,
            R.styleable.CollapsedPlayerAppearance_cpa_progressBackgroundColor,
            R.color.pv_default_collapsed_progress_bg_light
        ),
        bottomLineColor = attrs.parseColor(
            this,
            R.styleable.CollapsedPlayerAppearance_cpa_bottomLineColor,
            R.color.pv_default_collapsed_bottom_line_light
        ),
        mainActionButtonIconColor = attrs.parseColor(
            this,
            R.styleable.CollapsedPlayerAppearance_cpa_mainActionButtonIconColor,
            R.color.pv_default_collapsed_main_action_button_icon_light
        ),
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        primaryDarkColor = primaryDarkColor,
        actionEnableColor = actionEnableColor,
        actionDisableColor = actionDisableColor,
        actionSecondaryColor = actionSecondaryColor,
    )
}

/**
 * Fills the expanded appearance. The arguments are positional, so their order must follow
 * ExpandedAppearanceDto's parameter order; inserting or moving one value shifts every value after
 * it. primaryColor is passed three times, and primaryLightColor and secondaryColor come right
 * after the close button icon color.
 */
private fun Context.parseExpandedAppearanceDto(
    attrs: TypedArray,
    primaryColor: Int,
    secondaryColor: Int,
    primaryDarkColor: Int,
    primaryLightColor: Int,
    actionEnableColor: Int,
    actionDisableColor: Int,
    actionSecondaryColor: Int,
): ExpandedAppearanceDto {
    // Chooses the activated control color by the system theme: secondaryColor in dark mode,
    // otherwise primaryColor.
    val colorControlActivated = if (isSystemInDarkMode(this)) secondaryColor else primaryColor

    return ExpandedAppearanceDto(
        attrs.getResourceId(
            R.styleable.ExpandedPlayerAppearance_epa_toolbarTitleTextAppearance,
            R.style.PlayerExpanded_ToolbarTitleTextAppearance
        ),
        attrs.getResourceId(
            R.styleable.ExpandedPlayerAppearance_epa_toolbarCastLabelTextAppearance,
            R.style.PlayerExpanded_ToolbarCastLabelTextAppearance
        ),
        attrs.getResourceId(
            R.styleable.ExpandedPlayerAppearance_epa_titleOneTextAppearance,
            R.style.PlayerExpanded_TitleOneTextAppearance
        ),
        attrs.getResourceId(
            R.styleable.ExpandedPlayerAppearance_epa_titleTwoTextAppearance,
            R.style.PlayerExpanded_TitleTwoTextAppearance
        ),
        attrs.getResourceId(
            R.styleable.ExpandedPlayerAppearance_epa_progressTimeTextAppearance,
            R.style.PlayerExpanded_ProgressTimeTextAppearance
        ),
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_statusColor,
            R.color.pv_default_expanded_status_light
        ),
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_backgroundColor,
            R.color.pv_default_expanded_background_light
        ),
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_overlayColor,
            R.color.pv_default_expanded_overlay_light
        ),
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_closeButtonIconColor,
            R.color.pv_default_expanded_close_button_light
        ),
        primaryLightColor,
        secondaryColor,
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_progressSecondaryColor,
            R.color.pv_default_expanded_progress_secondary_light
        ),
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_progressBackgroundColor,
            R.color.pv_default_expanded_progress_bg_light
        ),
        attrs.parseColor(
            this,
            R.styleable.ExpandedPlayerAppearance_epa_mainActionButtonIconColor,
            R.color.pv_default_expanded_main_action_button_icon_light
        ),
        primaryColor,
        secondaryColor,
        primaryDarkColor,
        actionEnableColor,
        actionDisableColor,
        primaryColor,
        actionSecondaryColor,
        colorControlActivated,
        primaryColor
    )
}

/**
 * Unlike the collapsed and expanded parsers, this one takes no shared colors and reads every value
 * from the queue array or its light default resource.
 */
private fun Context.parseQueueAppearanceDto(attrs: TypedArray): QueueAppearanceDto {
    return QueueAppearanceDto(
        toolbarTitleTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_toolbarTitleTextAppearance,
            R.style.PlayerQueue_ToolbarTitleTextAppearance
        ),
        queueSectionTitleTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_queueSectionTitleTextAppearance,
            R.style.PlayerQueue_QueueSectionTitleTextAppearance
        ),
        queueSectionSubTitleTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_queueSectionSubTitleTextAppearance,
            R.style.PlayerQueue_QueueSectionSubTitleTextAppearance
        ),
        queueItemTitleTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_queueItemTitleTextAppearance,
            R.style.PlayerQueue_QueueItemTitleTextAppearance
        ),
        queueItemTitleHighlightedTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_queueItemTitleHighlightedTextAppearance,
            R.style.PlayerQueue_QueueItemTitleHighlightedTextAppearance
        ),
        queueItemSubTitleTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_queueItemSubTitleTextAppearance,
            R.style.PlayerQueue_QueueItemSubTitleTextAppearance
        ),
        queueItemDeleteTextAppearance = attrs.getResourceId(
            R.styleable.QueuePlayerAppearance_qpa_queueItemDeleteTextAppearance,
            R.style.PlayerQueue_QueueItemDeleteTextAppearance
        ),
        queueItemRightLabelColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_queueItemRightLabelColor,
            R.color.pv_default_queue_item_right_label_light
        ),
        queueItemRightIconColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_queueItemRightIconColor,
            R.color.pv_default_queue_item_right_icon_light
        ),
        queueItemRightIconAnimatedColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_queueItemRightIconAnimatedColor,
            R.color.pv_default_queue_item_right_icon_animated_light
        ),
        queueItemSeparatorColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_queueItemSeparatorIconColor,
            R.color.pv_default_queue_item_separator_light
        ),
        backgroundColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_backgroundColor,
            R.color.pv_default_queue_background_light
        ),
        backgroundSwipeToDeleteColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_backgroundSwipeToDeleteColor,
            R.color.pv_default_queue_swipe_to_delete_background_light
        ),
        closeButtonIconColor = attrs.parseColor(
            this,
            R.styleable.QueuePlayerAppearance_qpa_closeButtonIconColor,
            R.color.pv_default_queue_close_button_light
        )
    )
}

/**
 * Returns the style id unchanged, together with the text appearances and divider color read from
 * the array obtained from that same style.
 */
private fun Context.parseCustomActionSheetDto(
    styleResId: Int,
    attrs: TypedArray
): CustomActionBottomSheetAppearanceDto {
    return CustomActionBottomSheetAppearanceDto(
        styleResId = styleResId,
        titleTextAppearance = attrs.getResourceId(
            R.styleable.CustomActionsBottomSheetDialog_bsd_titleTextAppearance,
            R.style.CustomBottomSheetDialog_TitleTextAppearance
        ),
        actionAppearanceTextLine = attrs.getResourceId(
            R.styleable.CustomActionsBottomSheetDialog_bsd_actionAppearance,
            R.style.CustomActionBottomSheetDialog_Appearance_CheckedTextView
        ),
        closeButtonAppearance = attrs.getResourceId(
            R.styleable.CustomActionsBottomSheetDialog_bsd_closeButtonAppearance,
            R.style.CustomActionBottomSheetDialog_Appearance_Button
        ),
        actionDividerColor = attrs.parseColor(
            this,
            R.styleable.CustomActionsBottomSheetDialog_bsd_actionDividerColor,
            R.color.bsd_action_divider_color_light
        )
    )
}

/**
 * Resolves the default resource color before calling getColor, so the default is looked up on
 * every call, even when the attribute is present. It is used as the result when the array is null
 * or the index has no value.
 */
@ColorInt
private fun TypedArray?.parseColor(
    context: Context,
    @StyleableRes index: Int,
    @ColorRes defaultResId: Int
) = this?.getColor(index, ContextCompat.getColor(context, defaultResId))
    ?: ContextCompat.getColor(context, defaultResId)

/**
 * Returns defaultResId when the array is null or the index holds no resource. Because it is an
 * extension on the nullable type, it is chosen over TypedArray's member whenever the receiver is
 * typed as nullable.
 */
@StyleRes
private fun TypedArray?.getResourceId(
    @StyleableRes index: Int,
    @StyleRes defaultResId: Int
) = this?.getResourceId(index, defaultResId) ?: defaultResId
