// Stand-in for the Alipay HTML text helper: parses with android.text.Html and scales any sized text by the factor.
package com.alipay.android.phone.html;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

public class Html {
    public static CharSequence fromHtml(float scale, String source) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                android.text.Html.fromHtml(source, android.text.Html.FROM_HTML_MODE_LEGACY));
        for (RelativeSizeSpan span : text.getSpans(0, text.length(), RelativeSizeSpan.class)) {
            replace(text, span, new RelativeSizeSpan(span.getSizeChange() * scale));
        }
        for (AbsoluteSizeSpan span : text.getSpans(0, text.length(), AbsoluteSizeSpan.class)) {
            replace(text, span, new AbsoluteSizeSpan(Math.round(span.getSize() * scale), span.getDip()));
        }
        return text;
    }

    private static void replace(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
