/*
 * Wraps the picture-in-picture player layout, a ConstraintLayout root with a Dailymotion
 * PlayerWebView child, in a typed holder. Calls flow from either inflate overload into bind, which
 * looks up the player and builds the binding only when it is found.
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

public final class ActivityDailyMotionPipBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final PlayerWebView dailymotionPlayer;

    private ActivityDailyMotionPipBinding(ConstraintLayout rootView, PlayerWebView dailymotionPlayer) {
        this.rootView = rootView;
        this.dailymotionPlayer = dailymotionPlayer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDailyMotionPipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityDailyMotionPipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The inflated root is returned rather than the parent because attachToRoot is false. The
        // optional addView afterwards needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_daily_motion_pip, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityDailyMotionPipBinding bind(View view) {
        PlayerWebView findViewById = ViewBindings.findChildViewById(view, R.id.dailymotion_player);
        if (findViewById != null) {
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ActivityDailyMotionPipBinding((ConstraintLayout) view, findViewById);
        }
        // The message carries the resource name of the missing id, looked up through the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.dailymotion_player)));
    }
}
