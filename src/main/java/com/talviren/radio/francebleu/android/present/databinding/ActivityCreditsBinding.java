/*
 * Binds R.layout.activity_credits to typed fields; its root ConstraintLayout also serves as
 * changeStation. The ten child views are text views for the editor, legal notice, licenses, image
 * authors, title and version, a logo ImageView, a toolbar title and a Toolbar. inflate creates the
 * root and passes it to bind. bind resolves the ten ids in order and throws a NullPointerException
 * naming the first absent one; otherwise it returns a binding whose fields are all non-null.
 */
package com.talviren.radio.francebleu.android.present.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talviren.radio.francebleu.android.present.R;

/**
 * Fields are final and set only through the private constructor, which bind alone calls after
 * every lookup has succeeded.
 */
public final class ActivityCreditsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changeStation;

  @NonNull
  public final AppCompatTextView creditsEditorContent;

  @NonNull
  public final AppCompatTextView creditsEditorTitle;

  @NonNull
  public final AppCompatTextView creditsLegalNotice;

  @NonNull
  public final AppCompatTextView creditsLicenses;

  @NonNull
  public final AppCompatTextView creditsLocalImagesAuthors;

  @NonNull
  public final ImageView creditsLogo;

  @NonNull
  public final AppCompatTextView creditsTitle;

  @NonNull
  public final AppCompatTextView creditsVersion;

  @NonNull
  public final AppCompatTextView liveToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCreditsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeStation, @NonNull AppCompatTextView creditsEditorContent,
      @NonNull AppCompatTextView creditsEditorTitle, @NonNull AppCompatTextView creditsLegalNotice,
      @NonNull AppCompatTextView creditsLicenses,
      @NonNull AppCompatTextView creditsLocalImagesAuthors, @NonNull ImageView creditsLogo,
      @NonNull AppCompatTextView creditsTitle, @NonNull AppCompatTextView creditsVersion,
      @NonNull AppCompatTextView liveToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.changeStation = changeStation;
    this.creditsEditorContent = creditsEditorContent;
    this.creditsEditorTitle = creditsEditorTitle;
    this.creditsLegalNotice = creditsLegalNotice;
    this.creditsLicenses = creditsLicenses;
    this.creditsLocalImagesAuthors = creditsLocalImagesAuthors;
    this.creditsLogo = creditsLogo;
    this.creditsTitle = creditsTitle;
    this.creditsVersion = creditsVersion;
    this.liveToolbarTitle = liveToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so XML layout params on the root are not
    // applied and the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root that is not a ConstraintLayout throws
      // a ClassCastException before any lookup runs. Java's definite-assignment rule also means
      // any break added to this block must follow an assignment to id.
      ConstraintLayout changeStation = (ConstraintLayout) rootView;

      // For example, if credits_licenses is the first id missing, the block exits with id holding
      // R.id.credits_licenses, and the six lookups after it do not run.
      id = R.id.credits_editor_content;
      AppCompatTextView creditsEditorContent = ViewBindings.findChildViewById(rootView, id);
      if (creditsEditorContent == null) {
        break missingId;
      }

      id = R.id.credits_editor_title;
      AppCompatTextView creditsEditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditsEditorTitle == null) {
        break missingId;
      }

      id = R.id.credits_legal_notice;
      AppCompatTextView creditsLegalNotice = ViewBindings.findChildViewById(rootView, id);
      if (creditsLegalNotice == null) {
        break missingId;
      }

      id = R.id.credits_licenses;
      AppCompatTextView creditsLicenses = ViewBindings.findChildViewById(rootView, id);
      if (creditsLicenses == null) {
        break missingId;
      }

      id = R.id.credits_local_images_authors;
      AppCompatTextView creditsLocalImagesAuthors = ViewBindings.findChildViewById(rootView, id);
      if (creditsLocalImagesAuthors == null) {
        break missingId;
      }

      id = R.id.credits_logo;
      ImageView creditsLogo = ViewBindings.findChildViewById(rootView, id);
      if (creditsLogo == null) {
        break missingId;
      }

      id = R.id.credits_title;
      AppCompatTextView creditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditsTitle == null) {
        break missingId;
      }

      id = R.id.credits_version;
      AppCompatTextView creditsVersion = ViewBindings.findChildViewById(rootView, id);
      if (creditsVersion == null) {
        break missingId;
      }

      // These two lookups use the same ids, live_toolbar_title and toolbar, that
      // ActivityAccessibilityBinding requires in its own layout.
      id = R.id.live_toolbar_title;
      AppCompatTextView liveToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field although changeStation holds the same object.
      // The argument order must match the constructor's parameter list.
      return new ActivityCreditsBinding((ConstraintLayout) rootView, changeStation,
          creditsEditorContent, creditsEditorTitle, creditsLegalNotice, creditsLicenses,
          creditsLocalImagesAuthors, creditsLogo, creditsTitle, creditsVersion, liveToolbarTitle,
          toolbar);
    }
    // Reached only by a break, so id names the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
