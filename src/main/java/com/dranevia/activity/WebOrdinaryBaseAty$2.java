package com.dranevia.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebOrdinaryBaseAty$2 extends WebViewClient{
       final WebOrdinaryBaseAty webOrdinaryBaseAty;

        WebOrdinaryBaseAty$2(WebOrdinaryBaseAty webOrdinaryBaseAty) {
           this.webOrdinaryBaseAty = webOrdinaryBaseAty;
       }

       @Override
       public boolean shouldOverrideUrlLoading(WebView view, String url) {
           // Every link loads inside this same WebView and is recorded in StringUrl. Returning
           // true tells WebView the load was handled here.
           webOrdinaryBaseAty.StringUrl = url;
           webOrdinaryBaseAty.webView.loadUrl(webOrdinaryBaseAty.StringUrl);
           return true;
       }
   }
