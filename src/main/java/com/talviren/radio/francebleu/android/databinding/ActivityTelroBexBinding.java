/*
 * Binds a layout whose root view is itself the FtvPlayerView, so no child lookup takes place.
 * inflate builds the view and bind wraps it.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.R;

import fr.telrobex.player.FtvPlayerView;

public final class ActivityTelroBexBinding implements ViewBinding {
    private final FtvPlayerView rootView;

    public final FtvPlayerView player;

    private ActivityTelroBexBinding(FtvPlayerView rootView, FtvPlayerView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    public FtvPlayerView getRoot() {
        return this.rootView;
    }

    public static ActivityTelroBexBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityTelroBexBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(R.layout.activity_france_tv, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityTelroBexBinding bind(View view) {
        // A null root throws an NPE whose message is "rootView". A root of any type other than
        // FtvPlayerView throws ClassCastException at the cast. The one view fills both rootView
        // and player.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        FtvPlayerView byId = (FtvPlayerView) view;
        return new ActivityTelroBexBinding(byId, byId);
    }
}
