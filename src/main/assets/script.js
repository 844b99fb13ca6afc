// Hooks used by the article page; the app bridge objects are added by the WebView.
