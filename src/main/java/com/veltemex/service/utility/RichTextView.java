/*
 * Builds a styled string for a TextView. The full text is fixed at construction, and each setter
 * adds one span over the first place its given fragment occurs, then returns this so calls can be
 * chained.
 */
package com.veltemex.service.utility;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;

public class RichTextView extends SpannableString {

    private String syntax;

    public interface setOnLinkClickListener {
        void onLinkClicked();
    }

    /**
     * syntax keeps the plain text so fragments can be found with indexOf; the spanned text itself
     * never changes.
     */
    public RichTextView(String syntax) {
        super(syntax);
        this.syntax = syntax;
    }

    /**
     * The fragment must occur in the text, and only its first occurrence is styled: for "Accept
     * Terms", setBold("Terms") spans 7 to 12.
     */
    public RichTextView setBold(String text) {
        this.setSpan(new StyleSpan(Typeface.BOLD), syntax.indexOf(text), syntax.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * A null listener gives a span that does nothing on click. Clicks only reach the span if the
     * TextView uses a movement method such as LinkMovementMethod.
     */
    public RichTextView setClickable(final String text, final setOnLinkClickListener listener) {
        this.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onLinkClicked();
            }
        }, syntax.indexOf(text), syntax.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return this;
    }

    /**
     * size multiplies the current text size, so 1.5f draws the fragment at 150%.
     */
    public RichTextView setSize(String text, float size) {
        this.setSpan(new RelativeSizeSpan(size), syntax.indexOf(text), syntax.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setStrikeOut(String text) {
        this.setSpan(new StrikethroughSpan(), syntax.indexOf(text), syntax.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setTextColor(String text, int color) {
        this.setSpan(new ForegroundColorSpan(color), syntax.indexOf(text), syntax.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public RichTextView setUrl(String text, String url) {
        this.setSpan(new URLSpan(url), syntax.indexOf(text), syntax.indexOf(text) + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
