/*
 * Splits MultiAutoCompleteTextView text into whitespace-separated tokens. findTokenStart and
 * findTokenEnd scan outward from the cursor to the nearest whitespace, which bounds the text the
 * widget replaces with a chosen suggestion. terminateToken returns that suggestion plus one space,
 * colored with the primary color. The stored context is used only to resolve that color.
 */
package com.draledex.lib.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.MultiAutoCompleteTextView;

import androidx.core.content.ContextCompat;

import com.draledex.R;

class ContactTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    private Context mContext;

    public ContactTokenizer(Context context) {
        mContext = context;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        // Walks back until the preceding char is whitespace or the start; in "ann bob" with cursor
        // 7 it stops at 4.
        int i = cursor;
        while (i > 0 && !Character.isWhitespace(text.charAt(i - 1))) {
            i--;
        }
        while (i < cursor && Character.isWhitespace(text.charAt(i)))
            i++;

        return i;
    }

    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        // Walks forward to the first whitespace; in "ann bob" from cursor 1 it returns 3, and with
        // no whitespace ahead it returns the length.
        int i = cursor;
        int len = text.length();

        while (i < len) {
            if (Character.isWhitespace(text.charAt(i))) {
                return i;
            } else
                i++;
        }
        return len;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && Character.isWhitespace(text.charAt(i - 1)))
            i--;

        if (i > 0 && Character.isWhitespace(text.charAt(i - 1))) {
            return text;
        } else {
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text + " ");
                // The span ends at the original length, so the appended space stays uncolored.
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primaryColor)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Copies the input's own spans onto the result at the same offsets so they survive
                // next to the color span.
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(), Object.class, sp, 0);
                return sp;
            } else {
                SpannableString sp = new SpannableString(text + " ");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primaryColor)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return sp;
            }
        }
    }
}
