/*
 * Binds a layout that consists of a single WebView root, so the binding exposes that same view
 * both as its root and as webView. inflate creates the view and bind wraps it without searching
 * any children.
 */
package com.talviren.radio.francebleu.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.talviren.radio.francebleu.android.R;

public final class ActivityWebViewBinding implements ViewBinding {
    private final WebView rootView;

    public final WebView webView;

    private ActivityWebViewBinding(WebView rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public WebView getRoot() {
        return this.rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_web_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityWebViewBinding bind(View view) {
        // A null root throws an NPE whose message is "rootView". A root that is not a WebView
        // throws ClassCastException at the cast below. The single cast view then fills both
        // fields.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        WebView byId = (WebView) view;
        return new ActivityWebViewBinding(byId, byId);
    }
}
