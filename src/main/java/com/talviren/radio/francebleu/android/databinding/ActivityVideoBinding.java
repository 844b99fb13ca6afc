/*
 * Binds the video screen layout, a ScrollView root holding an app bar, a toolbar, a player
 * container, live and title text views and a plain view. inflate produces the root and hands it to
 * bind. bind checks the six children one after another and throws as soon as one is missing, so
 * any binding that is returned has every field non-null. The order of the lookups decides which id
 * is reported when several children are missing.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.talviren.radio.francebleu.android.R;

public final class ActivityVideoBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, typed as ScrollView because bind casts the
     * inflated root to that class.
     */
    private final ScrollView rootView;

    public final AppBarLayout playerAppbar;

    public final FrameLayout playerContainer;

    public final AppCompatTextView playerLive;

    public final AppCompatTextView playerTitle;

    public final MaterialToolbar playerToolbar;

    public final View view;

    private ActivityVideoBinding(ScrollView rootView, AppBarLayout playerAppbar,
            FrameLayout playerContainer, AppCompatTextView playerLive,
            AppCompatTextView playerTitle, MaterialToolbar playerToolbar, View view) {
        this.rootView = rootView;
        this.playerAppbar = playerAppbar;
        this.playerContainer = playerContainer;
        this.playerLive = playerLive;
        this.playerTitle = playerTitle;
        this.playerToolbar = playerToolbar;
        this.view = view;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static ActivityVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToRoot) {
        // attachToRoot is false so that this returns the ScrollView root itself and not the
        // parent. Attaching is done separately below and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_video, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityVideoBinding bind(View rootView) {
        // id always names the lookup currently being tried. If player_live and view are both
        // missing, the throw reports player_live, because the chain stops there first.
        int id = R.id.player_appbar;
        AppBarLayout playerAppbar = ViewBindings.findChildViewById(rootView, id);
        if (playerAppbar != null) {
            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer != null) {
                id = R.id.player_live;
                AppCompatTextView playerLive = ViewBindings.findChildViewById(rootView, id);
                if (playerLive != null) {
                    id = R.id.player_title;
                    AppCompatTextView playerTitle = ViewBindings.findChildViewById(rootView, id);
                    if (playerTitle != null) {
                        id = R.id.player_toolbar;
                        MaterialToolbar playerToolbar = ViewBindings.findChildViewById(rootView, id);
                        if (playerToolbar != null) {
                            id = R.id.view;
                            View view = ViewBindings.findChildViewById(rootView, id);
                            if (view != null) {
                                // The root is cast only after all six children are found, and a
                                // root that is not a ScrollView throws ClassCastException.
                                return new ActivityVideoBinding((ScrollView) rootView, playerAppbar, playerContainer, playerLive, playerTitle, playerToolbar, view);
                            }
                        }
                    }
                }
            }
        }
        // The message names the first missing child, using its resource name from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
