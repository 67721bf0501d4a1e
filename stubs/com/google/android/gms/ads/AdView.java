// Stand-in for the banner ad view (ad service, not rebuilt). No ad network answers here, so it keeps
// the request and the listener and reports neither a load nor a failure by itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import c.b.b.a.a.c_2;
import c.b.b.a.a.e;

public class AdView extends View {
    public e request;
    public c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    public void a(e adRequest) {
        request = adRequest;
    }
}
