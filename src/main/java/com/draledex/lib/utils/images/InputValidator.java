/*
 * Static checks on form text: blank detection, email and phone matching with the platform's
 * Patterns, and a password check that is either a length minimum or the strict pattern.
 */
package com.draledex.lib.utils.images;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Checks of the text typed in the subscription form.
 */
public final class InputValidator {

    /** At least 8 characters with an upper and a lower case letter, a digit and a special one. */
    private static final Pattern STRICT_PASSWORD = Pattern.compile(
            "^(?=.*?[A-Z])(?=.*?[!@#$£%^&+?_€=àèé{}()ç~µ§*-])(?=.*?[0-9])(?=.*?[a-z]).{8,}$");
    /**
     * Used only by the non-strict check; the strict pattern carries its own {8,} bound.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private InputValidator() {
    }

    public static boolean isNullOrEmpty(String value) {
        // Whitespace-only text counts as empty, e.g. "   " gives true.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        // The email is trimmed before matching, so surrounding spaces are accepted; the phone
        // below is matched untrimmed.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * @param strict whether the password must also mix cases, digits and special characters;
     *               otherwise only its length is checked
     */
    public static boolean isValidPassword(String password, boolean strict) {
        if (password == null) {
            return false;
        }
        // Non-strict counts characters as given, spaces included: "abcdefgh" passes, "abc" fails.
        return strict ? STRICT_PASSWORD.matcher(password).matches()
                : password.length() >= MIN_PASSWORD_LENGTH;
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }
}
