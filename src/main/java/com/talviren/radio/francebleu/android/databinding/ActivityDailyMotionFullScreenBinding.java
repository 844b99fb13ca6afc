/*
 * Gives typed access to a layout whose root is a ConstraintLayout containing a Dailymotion
 * PlayerWebView. Callers either use inflate, which builds the view tree from the layout and passes
 * it to bind, or call bind directly on a root they have already inflated. In both cases bind fails
 * at once if the player child cannot be found, so any binding that is returned holds a non-null
 * player.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dailymotion.android.player.sdk.PlayerWebView;
import com.talviren.radio.francebleu.android.R;

public final class ActivityDailyMotionFullScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final PlayerWebView dailymotionPlayer;

    private ActivityDailyMotionFullScreenBinding(ConstraintLayout rootView, PlayerWebView dailymotionPlayer) {
        this.rootView = rootView;
        this.dailymotionPlayer = dailymotionPlayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDailyMotionFullScreenBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityDailyMotionFullScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Passing false here makes inflate return the layout's own root instead of the parent, and
        // bind needs that root. The parent is used only for layout params, and attaching happens
        // below, so a null viewGroup together with attachToRoot true throws.
        View inflate = layoutInflater.inflate(R.layout.activity_daily_motion_full_screen, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityDailyMotionFullScreenBinding bind(View view) {
        PlayerWebView findViewById = ViewBindings.findChildViewById(view, R.id.dailymotion_player);
        if (findViewById != null) {
            return new ActivityDailyMotionFullScreenBinding((ConstraintLayout) view, findViewById);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dailymotion_player)));
    }
}
