/*
 * Splits the text of a MultiAutoCompleteTextView into whitespace-separated tags and, when a
 * suggestion is chosen, returns it colored with the app's primary color and followed by a space.
 * The widget calls the three Tokenizer callbacks. The start and end callbacks locate the word
 * around the cursor, and terminateToken produces the text that replaces it.
 */
package com.draledex.lib.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.MultiAutoCompleteTextView;

import androidx.core.content.ContextCompat;

import com.draledex.R;

public class TagTokenizer implements MultiAutoCompleteTextView.Tokenizer {

    private Context mContext;

    public TagTokenizer(Context context) {
        super();
        mContext = context;
    }

    /**
     * Walks back to just after the previous whitespace, then skips any whitespace up to the
     * cursor. For "foo bar" with the cursor at 7, the start is 4.
     */
    public int findTokenStart(CharSequence text, int cursor) {
        int i = cursor;

        while (i > 0 && !Character.isWhitespace(text.charAt(i - 1))) {
            i--;
        }
        while (i < cursor && Character.isWhitespace(text.charAt(i))) {
            i++;
        }

        return i;
    }

    /**
     * Returns the index of the first whitespace at or after the cursor, or the text length if none
     * follows.
     */
    public int findTokenEnd(CharSequence text, int cursor) {
        int i = cursor;
        int len = text.length();

        while (i < len) {
            if (Character.isWhitespace(text.charAt(i))) {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    public CharSequence terminateToken(CharSequence text) {
        int i = text.length();

        while (i > 0 && Character.isWhitespace(text.charAt(i - 1))) {
            i--;
        }

        if (i > 0 && Character.isWhitespace(text.charAt(i - 1))) {
            return text;
        } else {
            if (text instanceof Spanned) {
                // Concatenating with a space yields a plain String, so existing spans are copied
                // back from the original. The color span covers only the original characters,
                // which leaves the trailing space uncolored.
                SpannableString sp = new SpannableString(text + " ");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primaryColor)), 0,
                        text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                        Object.class, sp, 0);
                return sp;
            } else {
                SpannableString sp = new SpannableString(text + " ");
                sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.primaryColor)), 0,
                        text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return sp;
            }
        }
    }
}
