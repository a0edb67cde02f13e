/*
 * A FrameLayout that keeps a TemplateStyles and a native ad object handed in through its setters;
 * here it only stores them.
 */
package com.selvabex.freevpn.admob;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.prefs.templates.TemplateStyles;

/**
 * Holds a loaded native ad in the styles it was given.
 */
public class TemplateView extends FrameLayout {

    public TemplateStyles styles;
    public h.g.b.a.a.a0.b nativeAd;

    /**
     * The two-argument constructor is the one used when the view is inflated from XML.
     */
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    public void setNativeAd(h.g.b.a.a.a0.b nativeAd) {
        this.nativeAd = nativeAd;
    }
}
