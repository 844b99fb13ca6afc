// Full-screen video goes through the WebView's chrome client; nothing to set up here.
