/*
 * Binds the item_direct_live layout, a FrameLayout root whose only required child is a
 * RecyclerView. With a single lookup, bind checks it directly instead of using a labelled block,
 * and throws a NullPointerException naming direct_list when it is absent.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class ItemDirectLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView directList;

  private ItemDirectLiveBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView directList) {
    this.rootView = rootView;
    this.directList = directList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_direct_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectLiveBinding bind(@NonNull View rootView) {
    int id = R.id.direct_list;
    RecyclerView directList = ViewBindings.findChildViewById(rootView, id);
    if (directList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
    return new ItemDirectLiveBinding((FrameLayout) rootView, directList);
  }
}
