/*
 * Gives typed access to the fragment_folder_webview layout, a NestedScrollView root with one
 * WebView inside. inflate creates the tree, and bind checks that the WebView is present before
 * returning the binding.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

public final class FragmentFolderWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView folderWebView;

  private FragmentFolderWebviewBinding(@NonNull NestedScrollView rootView,
      @NonNull WebView folderWebView) {
    this.rootView = rootView;
    this.folderWebView = folderWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFolderWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFolderWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_folder_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFolderWebviewBinding bind(@NonNull View rootView) {
    // Set inside the lookup call so the throw below can name the id; the labeled block is left
    // early, without returning, when the view is absent.
    int id;
    missingId: {
      WebView folderWebView = ViewBindings.findChildViewById(rootView, id = R.id.folder_web_view);
      if (folderWebView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type fails on this cast with
      // ClassCastException.
      return new FragmentFolderWebviewBinding((NestedScrollView) rootView, folderWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
