/*
 * Binds the item_view_boarding_station layout, whose ConstraintLayout root holds a description
 * text, an icon, a selection image and a title text. inflate builds the tree from the layout and
 * delegates to bind. bind resolves the four children in a fixed order and fails on the first one
 * it cannot find. On success, callers read the public fields directly.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemViewBoardingStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView stationDescription;

  @NonNull
  public final ImageView stationIcon;

  @NonNull
  public final ImageView stationSelected;

  @NonNull
  public final AppCompatTextView stationTitre;

  private ItemViewBoardingStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView stationDescription, @NonNull ImageView stationIcon,
      @NonNull ImageView stationSelected, @NonNull AppCompatTextView stationTitre) {
    this.rootView = rootView;
    this.stationDescription = stationDescription;
    this.stationIcon = stationIcon;
    this.stationSelected = stationSelected;
    this.stationTitre = stationTitre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBoardingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBoardingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view; the optional addView then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_boarding_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBoardingStationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, icon, selected, then title, and id is overwritten before each
    // search. The exception therefore reports only the first miss: if both the icon and the title
    // are absent, the message names station_icon and the title is never searched.
    missingId: {
      id = R.id.station_description;
      AppCompatTextView stationDescription = ViewBindings.findChildViewById(rootView, id);
      if (stationDescription == null) {
        break missingId;
      }

      id = R.id.station_icon;
      ImageView stationIcon = ViewBindings.findChildViewById(rootView, id);
      if (stationIcon == null) {
        break missingId;
      }

      id = R.id.station_selected;
      ImageView stationSelected = ViewBindings.findChildViewById(rootView, id);
      if (stationSelected == null) {
        break missingId;
      }

      id = R.id.station_titre;
      AppCompatTextView stationTitre = ViewBindings.findChildViewById(rootView, id);
      if (stationTitre == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null, which is what lets each field be
      // declared non-null; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemViewBoardingStationBinding((ConstraintLayout) rootView, stationDescription,
          stationIcon, stationSelected, stationTitre);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // carries a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
