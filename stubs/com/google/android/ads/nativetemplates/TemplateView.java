// Stand-in for com.google.android.ads.nativetemplates.TemplateView (medium template): shows a native ad's headline.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public static final String MEDIUM_TEMPLATE = "medium_template";

    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        headline.setVisibility(View.GONE);
        addView(headline);
    }

    public void setNativeAd(NativeAd nativeAd) {
        String text = nativeAd != null ? nativeAd.getHeadline() : null;
        headline.setText(text);
        headline.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public String getTemplateTypeName() {
        // Fixed in this stub, where the real TemplateView answers small or medium from its layout
        // attribute.
        return MEDIUM_TEMPLATE;
    }
}
