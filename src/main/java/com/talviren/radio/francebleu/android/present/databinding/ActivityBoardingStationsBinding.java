/*
 * Binds R.layout.activity_boarding_stations, rooted in a LinearLayout, to a department text view,
 * a stations RecyclerView and a Toolbar. inflate creates the root and passes it to bind. bind
 * resolves the three ids in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ActivityBoardingStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView stationsDepartment;

  @NonNull
  public final RecyclerView stationsList;

  @NonNull
  public final Toolbar stationsToolbar;

  private ActivityBoardingStationsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView stationsDepartment, @NonNull RecyclerView stationsList,
      @NonNull Toolbar stationsToolbar) {
    this.rootView = rootView;
    this.stationsDepartment = stationsDepartment;
    this.stationsList = stationsList;
    this.stationsToolbar = stationsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardingStationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardingStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_boarding_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardingStationsBinding bind(@NonNull View rootView) {
    int id;
    // For example, if stations_department is found but stations_list is missing, id holds
    // R.id.stations_list at the break, and the stations_toolbar lookup is skipped.
    missingId: {
      id = R.id.stations_department;
      AppCompatTextView stationsDepartment = ViewBindings.findChildViewById(rootView, id);
      if (stationsDepartment == null) {
        break missingId;
      }

      id = R.id.stations_list;
      RecyclerView stationsList = ViewBindings.findChildViewById(rootView, id);
      if (stationsList == null) {
        break missingId;
      }

      id = R.id.stations_toolbar;
      Toolbar stationsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (stationsToolbar == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout fails with a
      // ClassCastException after all three lookups succeed.
      return new ActivityBoardingStationsBinding((LinearLayout) rootView, stationsDepartment,
          stationsList, stationsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
