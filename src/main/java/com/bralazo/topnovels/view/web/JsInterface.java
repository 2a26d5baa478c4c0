package com.bralazo.topnovels.view.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.bralazo.topnovels.http.instancecontext.ServiceContext;

/**
 * The activity page's "Android" bridge: it gives the page the signed-in user's ltk, so the page
 * can act for that user, and nothing else.
 */
public class JsInterface {

    public JsInterface(Activity activity) {
    }

    @JavascriptInterface
    public String getLtk() {
        return ServiceContext.getUserService().getLtk();
    }
}
