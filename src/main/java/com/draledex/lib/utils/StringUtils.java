/*
 * Groups static text helpers used across the library. Image URL variants are made by swapping a
 * placeholder segment, and accented Latin characters are folded to ASCII through a lookup table.
 * Lists are joined into quoted text, random alphanumeric strings are drawn from a fixed alphabet,
 * and a clickable span can be attached to part of a TextView. The methods share no mutable state;
 * the only shared data are the alphabet and the replacement table, which is built once when the
 * class loads.
 */
package com.draledex.lib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.util.List;
import java.util.Random;
import java.util.Vector;

public abstract class StringUtils {

    /**
     * Each size getter returns an empty string for null or empty input. Otherwise it replaces
     * every occurrence of the placeholder with its size word, e.g. "/xxxx_1.jpg" becomes
     * "/small_1.jpg".
     */
    public static String getSmallImageUrl(String log) {
        if (log == null || log.isEmpty())
            return "";
        String url = log.replace("xxxx", "small");
        return url;
    }

    public static String getWallImageUrl(String log) {
        if (log == null || log.isEmpty())
            return "";
        String url = log.replace("xxxx", "sm");
        return url;
    }

    /**
     * Works the other way, turning a sized URL back into the placeholder form so the result can be
     * passed to the size getters. The check looks for "sm_" anywhere, but only "/sm_" or "/small_"
     * directly after a slash is replaced.
     */
    public static String getTheBiggestImageUrl(String log) {
        if (log == null || log.isEmpty())
            return "";
        String url;
        if (log.contains("sm_"))
            url = log.replace("/sm_", "/xxxx_");
        else
            url = log.replace("/small_", "/xxxx_");
        return url;
    }

    public static String getBigImageUrl(String log) {
        if (log == null || log.isEmpty())
            return "";
        String url = log.replace("xxxx", "big");
        return url;
    }

    private static final String _CHAR = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcdefghijklmnopqrstuvwxyz";
    private static final int MAX = 255;
    private static final int MIN = 192;

    /**
     * Entry k is the replacement for the character with code MIN + k, so the table must stay in
     * character-code order starting from 192.
     */
    private static final Vector<String> map = initMap();

    private static Vector<String> initMap() {
        Vector<String> m = new Vector<>();

        m.add("A");
        m.add("A");
        m.add("A");
        m.add("A");
        m.add("A");
        m.add("A");
        m.add("AE");
        m.add("C");

        m.add("E");
        m.add("E");
        m.add("E");
        m.add("E");

        m.add("I");
        m.add("I");
        m.add("I");
        m.add("I");

        m.add("D");
        m.add("N");

        m.add("O");
        m.add("O");
        m.add("O");
        m.add("O");
        m.add("O");
        m.add("*");
        m.add("0");

        m.add("U");
        m.add("U");
        m.add("U");
        m.add("U");

        m.add("Y");
        m.add("\ufffd");
        m.add("B");

        m.add("a");
        m.add("a");
        m.add("a");
        m.add("a");
        m.add("a");
        m.add("a");
        m.add("ae");
        m.add("c");

        m.add("e");
        m.add("e");
        m.add("e");
        m.add("e");

        m.add("i");
        m.add("i");
        m.add("i");
        m.add("i");

        m.add("d");
        m.add("n");

        m.add("o");
        m.add("o");
        m.add("o");
        m.add("o");
        m.add("o");
        m.add("/");
        m.add("0");

        m.add("u");
        m.add("u");
        m.add("u");
        m.add("u");

        m.add("y");
        m.add("\ufffd");
        m.add("y");
        m.add("y");

        return m;
    }

    public static String sansAccent(String s) {
        StringBuilder sb = new StringBuilder(s);
        // walk backwards so that multi-char replacements don't shift the positions still to be read
        for (int i = sb.length() - 1; i >= 0; --i) {
            // Reads from the untouched source string so that index i still refers to the original
            // character. For example 'é' (233) gives index 41, which holds "e", and 'Æ' (198)
            // gives index 6, "AE", which grows the builder by one.
            char c = s.charAt(i);
            if (c >= MIN && c <= MAX) {
                sb.replace(i, i + 1, map.get(c - MIN));
            }
        }
        return sb.toString();
    }

    /**
     * Wraps each item in stick and puts sep plus a space between items. [a, b] with "," and "'"
     * gives "'a', 'b'", and an empty list gives an empty string.
     */
    public static String explode(List mList, String sep, String stick) {
        int size = mList.size();
        StringBuilder str = new StringBuilder();
        boolean init = true;
        for (int i = 0; i < size; i++) {
            if (init == true){
                str.append(stick);
                str.append(mList.get(i).toString());
                str.append(stick);
                init = false;
            } else{
                str.append(sep);
                str.append(" ");
                str.append(stick);
                str.append(mList.get(i).toString());
                str.append(stick);
            }
        }
        return str.toString();
    }

    /**
     * nextInt(62) yields 0 to 61, and subtracting one gives -1 to 60. A result of -1 is mapped
     * back to 0, so the returned value ranges from 0 to 60.
     */
    private static int getRandomNumber() {
        Random r = new Random();
        int i = r.nextInt(62);
        int tempi = i - 1;
        return ((tempi == -1) ? i : tempi);
    }

    public static String getRandomString(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(_CHAR.charAt(getRandomNumber()));
        }
        return sb.toString();
    }

    public static String replaceLast(String text, String regex, String replacement) {
        // (?s) lets the dot cross line breaks, and the negative lookahead only accepts a match
        // with no later match after it. regex is used as a pattern, not literal text, so "a-b-c"
        // with "-" and "+" gives "a-b+c".
        return text.replaceFirst("(?s)" + regex + "(?!.*?" + regex + ")", replacement);
    }

    public static void setSpanListener(TextView view,
                               final String fullText,
                               final String subText,
                               ClickableSpan mClickableClickListener) { //call send to the view a ClickableSpan that wrapping the subText

        // Only the first occurrence of subText is made clickable; if it is absent or the view is
        // null, the view is left unchanged.
        if (!fullText.contains(subText)) {
            return;
        }

        if (view == null)
            return;

        int beginCharSeq = fullText.indexOf(subText);
        int endCharSeq = beginCharSeq + subText.length();

        SpannableString ss = new SpannableString(fullText);
        ss.setSpan(mClickableClickListener, beginCharSeq, endCharSeq, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(ss);
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpan.
        view.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
