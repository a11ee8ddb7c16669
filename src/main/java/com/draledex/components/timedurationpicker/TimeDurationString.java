/*
 * Holds one time unit of a duration picker as a two-character digit string that is typed into from
 * the right. Each pushed digit enters at the end and, once two digits are held, the oldest one
 * drops off. Zero padding on the left keeps the string two characters long. A typed result above
 * maxValue is undone and reported to the optional listener with the unit type, while setDuration
 * clamps the value instead of rejecting it.
 */
package com.draledex.components.timedurationpicker;

public class TimeDurationString {

    private final StringBuilder input;
    private int maxDigits = 2;
    private int maxValue;
    private int unitType;
    private Listener listener;

    public static final int DEFAULT_MAX_VALUE = 99;

    public TimeDurationString(int unitType) {
        this.maxValue = DEFAULT_MAX_VALUE;
        input = new StringBuilder(maxDigits);
        this.unitType = unitType;
        padWithZeros();
    }

    /**
     * Only this constructor sets a listener; with the other one, rejected or clamped values are
     * not reported.
     */
    public TimeDurationString(int unitType, Listener listener) {
        this(unitType);
        this.listener = listener;
    }

    public void pushNumber(CharSequence number) {
        int i;
        for (i = 0; i < number.length(); i++) {
            pushDigit(number.charAt(i));
        }
    }

    public int getUnitType() {
        return unitType;
    }

    public void pushDigit(char digit) {
        if (!Character.isDigit(digit)) {
            throw new IllegalArgumentException("Only numbers are allowed");
        }

        // This copy is taken before any edit so that an over-limit result can be restored exactly.
        StringBuilder previousValue = new StringBuilder(input);

        removeLeadingZeros();
        // A digit is appended while there is room, except a '0' typed into an empty value. That
        // case goes to the else branch, where popFirstDigit finds nothing, so "00" stays "00".
        // Example with maxValue 59: "05" plus '9' becomes "59". Pushing another '9' shifts the
        // string to "99", which exceeds 59 and is reverted to "59".
        if (input.length() < maxDigits && (input.length() > 0 || digit != '0')) {
            input.append(digit);
        } else {
            popFirstDigit();
            input.append(digit);
        }
        padWithZeros();

        if (Integer.valueOf(input.toString()) > maxValue) {
            // Revert
            input.setLength(0);
            input.append(previousValue);
            if (listener != null) {
                listener.onInvalidValue(getUnitType());
            }
        }
    }

    public void popFirstDigit() {
        if (input.length() > 0) {
            input.deleteCharAt(0);
        }
    }

    public void popDigit() {
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
        }
        padWithZeros();
    }

    public void clear() {
        input.setLength(0);
        padWithZeros();
    }

    public String getInputString() {
        return input.toString();
    }

    public int getDuration() {
        return Integer.parseInt(input.toString());
    }

    /**
     * A value above maxValue is replaced by maxValue and reported. Any other value is written with
     * a leading zero below 10, so 7 becomes "07".
     */
    public void setDuration(long duration) {
        if (duration > maxValue) {
            setDurationString(stringFragment(maxValue));
            if (listener != null) {
                listener.onInvalidValue(unitType);
            }
        } else {
            setDurationString(stringFragment(duration));
        }
    }

    /**
     * The text replaces the current value as given, with no padding, digit check or range check.
     */
    public void setDurationString(String durationString) {
        input.setLength(0);
        input.append(durationString);
    }

    private void removeLeadingZeros() {
        while (input.length() > 0 && input.charAt(0) == '0') {
            input.deleteCharAt(0);
        }
    }

    private void padWithZeros() {
        while (input.length() < maxDigits) {
            input.insert(0, '0');
        }
    }

    private String stringFragment(long value) {
        return (value < 10 ? "0" : "") + Long.toString(value);
    }

    /**
     * This only limits later input; the current value is not checked again against the new
     * ceiling.
     */
    public void setMaxValue(int max) {
        if (max > DEFAULT_MAX_VALUE) {
            throw new RuntimeException("TimeDurationString - setMaxValue(): maxValue MUST be "
                    + "<= " + DEFAULT_MAX_VALUE);
        }
        maxValue = max;
    }

    public int getMaxValue() {
        return maxValue;
    }

    interface Listener {

        void onInvalidValue(int value);
    }
}
