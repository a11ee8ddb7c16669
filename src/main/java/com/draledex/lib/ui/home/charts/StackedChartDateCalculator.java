/*
 * Builds stacked web/mobile bar entries from a list of Connection records over a date range, then
 * hands them to getChart. Call setListConnection and setmChart before getType. getType creates the
 * yyyy-MM-dd parser used for record dates, while the range itself arrives as dd/MM/yyyy strings. A
 * Calendar cursor walks day by day from the start date, and the index iJson moves forward through
 * the records; a record is counted when its date matches the cursor's day. The walk never moves
 * back, so only records in ascending date order are all reached. Bars are made per day, per
 * calendar week or per calendar month, and totals pass through convertToMinutes before each bar is
 * added.
 */
package com.draledex.lib.ui.home.charts;

import com.github.mikephil.charting.data.BarEntry;
import com.draledex.lib.ui.home.model.Connection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StackedChartDateCalculator extends StackedChartCustom {

    /**
     * The period is compared with equals. Any other string adds no bars, and getChart receives an
     * empty list.
     */
    public static final String WEEK = "semaine";
    public static final String DAY = "jour";
    public static final String MONTH = "mois";



    /**
     * Created in getType before selectTypeDate runs, because record dates are parsed with it.
     */
    private SimpleDateFormat mFormatList;

    /**
     * iBarEntry is the x position of the next bar. iJson is the index of the record whose date
     * dateJson holds.
     */
    private int iBarEntry;
    private int iJson;

    /**
     * Null means there are no records, and each run method then adds no bars.
     */
    private Date dateJson = null;
    /**
     * The cursor day in dd/MM/yyyy form, compared as a string with the current record's date to
     * confirm a match.
     */
    private String selectedDateA;
    private SimpleDateFormat sdFormatShort;


    /**
     * Sums of getWeb and getMobile for the current bar. They are divided by 60 only in
     * convertToMinutes.
     */
    private float totalWeb;
    private float totalMobile;

    private ArrayList<BarEntry> listEntryConnexion;
    private List<Connection> listConnection = new ArrayList<>();

    /**
     * Inclusive day count of the range, used by runDay as the number of bars.
     */
    private long daysDiff;


   public void getType(String selectedDate, String selectedDate2, String period) {
        mFormatList = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE);

        selectTypeDate(selectedDate, selectedDate2, period);
    }

    /**
     * Reorders a yyyy-MM-dd string into dd/MM/yyyy by character position. Input shorter than 10
     * characters throws StringIndexOutOfBoundsException.
     */
    public static String formatDate(String date) {
        return date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4);
    }

    public static String getCalFirstMonthDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        SimpleDateFormat sdFormatShort = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

        return sdFormatShort.format(cal.getTime());
    }

    /**
     * Either branch moves the month back by one. In January that gives -1, which the lenient
     * default Calendar resolves to December of the previous year.
     */
    public static String getCalFirstDayLastMontDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        if (cal.get(Calendar.MONTH) == 0) {
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        } else {
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) -  1);

        }

        SimpleDateFormat sdFormatShort = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

        return sdFormatShort.format(cal.getTime());
    }

    public static String getCalLastMonthDate() {
        Calendar cal = Calendar.getInstance();
        // getActualMaximum gives 28 to 31 depending on the current month and year.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

        SimpleDateFormat sdFormatShort = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

        return sdFormatShort.format(cal.getTime());
    }

        private void selectTypeDate(String selectedDate, String selectedDate2, String period) {

        // Created once and reused across calls.
        if (sdFormatShort == null) sdFormatShort = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);

        try {
            Date dA = sdFormatShort.parse(selectedDate);
            Date dB = sdFormatShort.parse(selectedDate2);

            if (dB.before(dA)) {
                dA = dB;
            }

            Calendar c = Calendar.getInstance();
            c.setTime(dA);

            selectedDateA = sdFormatShort.format(dA);
            long diff = dB.getTime() - dA.getTime();
            // The range is inclusive, so a start and end six days apart give 6 + 1 = 7. Rounding
            // absorbs a 23- or 25-hour day.
            daysDiff = Math.round((double) diff / TimeUnit.DAYS.toMillis(1)) + 1;

            // Cursor state is reset on every call; with an empty list dateJson stays null.
            dateJson = null;
            // The cursor state is rebuilt on each call, so an earlier chart's bars and indexes
            // never leak into this one.
            listEntryConnexion = new ArrayList<>();
            iBarEntry = 0;
            iJson = 0;
            // A null list, which the setter allows, is treated the same as an empty one.
            if (listConnection != null && listConnection.size() > 0) {
                dateJson = mFormatList.parse(listConnection.get(0).getDate());
                selectedDateA = sdFormatShort.format(c.getTime());
            }

            // A null period throws NullPointerException here.
            if (period.equals(WEEK)) {
                runWeek(dB, c);

            } else if (period.equals(DAY)) {
                runDay(c);

            } else if (period.equals(MONTH)) {
                runMonth(dB, c);
            }

            getChart(listEntryConnexion == null ? new ArrayList<>() : listEntryConnexion);


        } catch (ParseException e) {
            // A ParseException from the range or from any record date is only printed, and
            // getChart is skipped, so the chart keeps its previous data.
            e.printStackTrace();
        }
    }

    /**
     * One bar per calendar week of the cursor. WEEK_OF_YEAR follows the default locale's first day
     * of week, so a range starting mid-week yields a partial first bar. Within a week there are
     * three cases. If the cursor is before the record, it steps a day. If the record is older than
     * the cursor, the record advances, or the cursor steps once the list is exhausted. If both are
     * on the same day, the values are added and both advance.
     */
    private void runWeek(Date dateB, Calendar c) throws ParseException {

        while (!c.getTime().after(dateB)) {
            if (dateJson != null) {
                resetTotalWebMobile();

                int actualWeek = c.get(Calendar.WEEK_OF_YEAR);

                // The inner loop ends when the cursor enters the next week or, through the break,
                // passes the end date.
                while (c.get(Calendar.WEEK_OF_YEAR) == actualWeek) {
                    if (!dateB.before(c.getTime())) {
                        if (c.getTime().before(dateJson)) {
                            c.add(Calendar.DAY_OF_MONTH, 1);
                            selectedDateA = sdFormatShort.format(c.getTime());

                        } else if (dateJson.before(c.getTime())) {
                            if (listConnection.size() > iJson + 1) {
                                iJson++;
                                dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
                            } else {
                                c.add(Calendar.DAY_OF_MONTH, 1);
                                selectedDateA = sdFormatShort.format(c.getTime());
                            }

                        } else {

                            // Record dates and the cursor both come from date-only parses, so
                            // equal times mean the same day; the string check confirms it.
                            if (selectedDateA.equals(sdFormatShort.format(dateJson))) {
                                totalWeb += listConnection.get(iJson).getWeb();
                                totalMobile += listConnection.get(iJson).getMobile();

                                c.add(Calendar.DAY_OF_MONTH, 1);
                                selectedDateA = sdFormatShort.format(c.getTime());

                                if (listConnection.size() > iJson + 1) {
                                    iJson++;
                                    dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
                                }
                            }
                        }
                    } else break;
                }

                convertToMinutes();
                // Weeks with no matching record still get a bar of zeros.
                listEntryConnexion.add(new BarEntry(iBarEntry, new float[]{totalWeb, totalMobile}));
                iBarEntry++;

            } else break;
        }
    }

    /**
     * Same walk as runWeek, grouped by MONTH; with no data (dateJson null) it returns at once.
     */
    private void runMonth(Date dateB, Calendar c) throws ParseException {
        if (dateJson == null) return;
        while (!c.getTime().after(dateB)) {
            resetTotalWebMobile();

            int actualMonth = c.get(Calendar.MONTH);

            // Comparing only the month value still splits bars correctly at a year boundary,
            // because December and January differ.
            while (c.get(Calendar.MONTH) == actualMonth) {
                if (!dateB.before(c.getTime())) {
                    if (c.getTime().before(dateJson)) {
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        selectedDateA = sdFormatShort.format(c.getTime());
                    } else if (dateJson.before(c.getTime())) {
                        if (listConnection.size() > iJson + 1) {
                            iJson++;
                            dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
                        } else {
                            c.add(Calendar.DAY_OF_MONTH, 1);
                            selectedDateA = sdFormatShort.format(c.getTime());
                        }
                    } else {
                        if (selectedDateA.equals(sdFormatShort.format(dateJson))) {
                            totalWeb += listConnection.get(iJson).getWeb();
                            totalMobile += listConnection.get(iJson).getMobile();

                            c.add(Calendar.DAY_OF_MONTH, 1);
                            selectedDateA = sdFormatShort.format(c.getTime());

                            if (listConnection.size() > iJson + 1) {
                                iJson++;
                                dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
                            }
                        }
                    }
                } else break;
            }

            convertToMinutes();
            listEntryConnexion.add(new BarEntry(iBarEntry, new float[]{totalWeb, totalMobile}));
            iBarEntry++;
        }
    }

    /**
     * One bar per day for daysDiff days, starting at x 0. Here each day holds one record's values
     * instead of a sum.
     */
    private void runDay(Calendar c) throws ParseException {
        if (dateJson == null) return;
        resetTotalWebMobile();

        // Skips records dated before the range start. If every record is earlier, the loop stops
        // with dateJson on the last one, and every day then gets a zero bar.
        while (dateJson.before(sdFormatShort.parse(selectedDateA))) {
            if (++iJson < listConnection.size()) {
                dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
            } else {
                break;
            }
        }

        for (int x = 0; x < daysDiff; x++) {
            // The zero bars before and after the data keep the day positions filled so the bars
            // line up with the range.
            if (c.getTime().before(dateJson)) {
                listEntryConnexion.add(new BarEntry(x, new float[]{0, 0}));

                c.add(Calendar.DAY_OF_MONTH, 1);
                selectedDateA = sdFormatShort.format(c.getTime());

            } else if (dateJson.before(c.getTime())) {
                listEntryConnexion.add(new BarEntry(x, new float[]{0, 0}));
                if (listConnection.size() > iJson + 1) {
                    iJson++;
                    dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
                } else {
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    selectedDateA = sdFormatShort.format(c.getTime());
                }

            } else {
                if (selectedDateA.equals(sdFormatShort.format(dateJson))) {
                    // Plain assignment, not a sum: each matched day shows exactly that record's
                    // values.
                    totalWeb = listConnection.get(iJson).getWeb();
                    totalMobile = listConnection.get(iJson).getMobile();
                    convertToMinutes();

                    listEntryConnexion.add(new BarEntry(iBarEntry, new float[]{totalWeb, totalMobile}));

                    c.add(Calendar.DAY_OF_MONTH, 1);
                    selectedDateA = sdFormatShort.format(c.getTime());

                    if (listConnection.size() > iJson + 1) {
                        iJson++;
                        dateJson = mFormatList.parse(listConnection.get(iJson).getDate());
                    }
                }
            }
            iBarEntry++;
        }
    }

    private void resetTotalWebMobile() {
        totalWeb = 0;
        totalMobile = 0;
    }

    private void convertToMinutes() {
        // Values under 60 are dropped to 0 before dividing. So 59 gives 0, while 90 gives 1.5,
        // since the float is not rounded.
        if (60 > totalMobile) totalMobile = 0;
        if (60 > totalWeb) totalWeb = 0;

        totalMobile /= 60;
        totalWeb /= 60;
    }

    /**
     * The list is read on each getType call. A null or empty list makes every period produce no
     * bars.
     */
    public void setListConnection(List<Connection> list) {
        this.listConnection = list;
    }

}
