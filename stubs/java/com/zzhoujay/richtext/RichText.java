package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

/**
 * Stand-in for the RichText library (stub; the library is not served by a registry): renders the
 * HTML with android.text.Html. Only the calls the app makes are here.
 */
public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    /** Layout tuning of the real library; Html needs none. */
    public RichText autoFix(boolean autoFix) {
        return this;
    }

    /** GIF playback of the real library; Html shows no images. */
    public RichText autoPlay(boolean autoPlay) {
        return this;
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(html));
    }
}
