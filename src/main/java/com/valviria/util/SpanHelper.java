/*
 * Collects text in a SpannableStringBuilder and hands it to one TextView. Each append records
 * where its piece starts, so a following colour or click call spans only that piece. create must
 * come last, since it sets the text and the link movement method that lets a ClickableSpan receive
 * touches.
 */
package com.valviria.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/** Builds styled text into a TextView; colour and click spans apply to the last appended part. */
public class SpanHelper {

    private final TextView textView;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int start;

    private SpanHelper(TextView textView) {
        this.textView = textView;
    }

    public static SpanHelper with(TextView textView) {
        return new SpanHelper(textView);
    }

    public SpanHelper append(CharSequence text) {
        // After append("Read ") then append("Privacy"), start is 5 and later spans cover 5 to 12.
        start = builder.length();
        builder.append(text);
        return this;
    }

    public SpanHelper setForegroundColor(int color) {
        builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanHelper setClickSpan(ClickableSpan span) {
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public void create() {
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
