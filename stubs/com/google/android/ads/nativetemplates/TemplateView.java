// Stand-in for com.google.android.ads.nativetemplates.TemplateView (Google's native-ad template view,
// medium template): an "Ad" label, the ad's headline, body and call-to-action button.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public static final String MEDIUM_TEMPLATE = "medium_template";

    private final TextView headline;
    private final TextView body;
    private final Button callToAction;
    private NativeAd nativeAd;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundColor(0xFFF9A825);
        column.addView(label, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        headline = new TextView(context);
        headline.setTextColor(0xFF212121);
        column.addView(headline);
        body = new TextView(context);
        body.setTextColor(0xFF616161);
        column.addView(body);
        callToAction = new Button(context);
        column.addView(callToAction);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        show(null);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        show(nativeAd);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public String getTemplateTypeName() {
        return MEDIUM_TEMPLATE;
    }

    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    private void show(NativeAd ad) {
        set(headline, ad != null ? ad.getHeadline() : null);
        set(body, ad != null ? ad.getBody() : null);
        set(callToAction, ad != null ? ad.getCallToAction() : null);
    }

    private static void set(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
