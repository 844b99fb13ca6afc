/*
 * Binds the main screen layout, whose root is a CoordinatorLayout, and exposes its bottom
 * navigation, separator, Compose containers, constraint layout and PlayerView as typed fields.
 * Both inflate overloads end in bind. bind looks up each required child in a fixed order and stops
 * at the first one that is missing, throwing with that child's id. Only when all six are present
 * does it build the binding. The root is never looked up: it is cast once and stored as both the
 * binding root and mainLayout.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talviren.player.view.PlayerView;
import com.talviren.radio.francebleu.android.R;

public final class ActivityMainBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final BottomNavigationView mainBottomNavigation;

    public final View mainBottomNavigationSeparator;

    public final ComposeView mainContainer;

    public final ConstraintLayout mainContainerConstraintLayout;

    /**
     * The same object as rootView, since bind passes the cast root for both constructor arguments.
     */
    public final CoordinatorLayout mainLayout;

    public final ComposeView playerVideoButton;

    public final PlayerView playerView;

    private ActivityMainBinding(
            CoordinatorLayout rootView,
            BottomNavigationView mainBottomNavigation,
            View mainBottomNavigationSeparator,
            ComposeView mainContainer,
            ConstraintLayout mainContainerConstraintLayout,
            CoordinatorLayout mainLayout,
            ComposeView playerVideoButton,
            PlayerView playerView) {
        this.rootView = rootView;
        this.mainBottomNavigation = mainBottomNavigation;
        this.mainBottomNavigationSeparator = mainBottomNavigationSeparator;
        this.mainContainer = mainContainer;
        this.mainContainerConstraintLayout = mainContainerConstraintLayout;
        this.mainLayout = mainLayout;
        this.playerVideoButton = playerVideoButton;
        this.playerView = playerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToRoot) {
        // Inflating without attaching makes the call return the layout root, which bind casts. The
        // manual addView that follows needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // failed. For example, if main_container is absent, the throw below reports
        // R.id.main_container and not the ids checked before it.
        int id = R.id.main_bottom_navigation;
        BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
        if (mainBottomNavigation != null) {
            id = R.id.main_bottom_navigation_separator;
            View mainBottomNavigationSeparator = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomNavigationSeparator != null) {
                id = R.id.main_container;
                ComposeView mainContainer = ViewBindings.findChildViewById(rootView, id);
                if (mainContainer != null) {
                    id = R.id.main_container_constraint_layout;
                    ConstraintLayout mainContainerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
                    if (mainContainerConstraintLayout != null) {
                        // The cast happens only after the first four children are found, and it
                        // throws ClassCastException if the layout root is not a CoordinatorLayout.
                        CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;
                        id = R.id.player_video_button;
                        ComposeView playerVideoButton = ViewBindings.findChildViewById(rootView, id);
                        if (playerVideoButton != null) {
                            id = R.id.player_view;
                            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
                            if (playerView != null) {
                                // rootView1 is passed twice, filling both rootView and mainLayout.
                                return new ActivityMainBinding(rootView1, mainBottomNavigation, mainBottomNavigationSeparator, mainContainer, mainContainerConstraintLayout, rootView1, playerVideoButton, playerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null. The message names the
        // resource of the id held at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
