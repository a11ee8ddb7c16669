/*
 * Works out the date window of a training plan from its modules: the earliest module start, the
 * latest module end plus ten days, an event-list start three months before the earliest start, and
 * a week count. The date helpers read and overwrite the shared mPlanningStart and mPlanningEnd
 * fields, so the constructor must call them in its fixed order.
 */
package com.draledex.lib.data.planning;

import com.draledex.lib.data.provider.Module;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PlanningFormation implements Serializable {
    private static final int END_DAYS_PADDING = 10; //add padding day to stop planning
    public List<Module> mModuleList;
    public List<PlanningEvent> mEnventList;
    public Date mPlanningStart, mPlanningEnd, mEventListStartDate, mEventListEndDate; //commence a starting date - 3 mois
    /**
     * One week in milliseconds: 7 × 86 400 000.
     */
    private static final long MILLIS_IN_A_WEEK = 604800000;
    public int mNumberOfWeek;


    public PlanningFormation(List<Module> moduleList, List<PlanningEvent> enventList) {
        this.mModuleList = moduleList;
        this.mEnventList = enventList;
        // Sets mPlanningStart, which getMondayOfTheFirstWeek later reads when the week count is
        // worked out.
        this.mPlanningStart = getmPlanningStart();
        Calendar c = Calendar.getInstance();
        // getmPlanningEnd stores the unpadded latest end in the field, and the next lines
        // overwrite it with the date ten days later, which getFirstMondayAfterTheFormation then
        // reads.
        c.setTime(getmPlanningEnd());
        c.add(Calendar.DAY_OF_YEAR, END_DAYS_PADDING);
        this.mPlanningEnd = c.getTime();
        // As a side effect this recomputes the same earliest start into mPlanningStart, then
        // returns it minus three months.
        this.mEventListStartDate = getStartForEnventList();
        this.mEventListEndDate = getFirstMondayAfterTheFormation();
        // Run last because it needs both the start field and the padded end.
        this.mNumberOfWeek = getNumberOfWeeksForTheFormation();
    }

    private Date getmPlanningStart() {
        // Long.MAX_VALUE is a starting value that any positive module start replaces; starts of 0
        // or less are skipped, and if none is left the field keeps it.
        this.mPlanningStart = new Date(Long.MAX_VALUE);
        for (Module m : mModuleList) {
            if (m.mBeginingDate > 0 && m.mBeginingDate < this.mPlanningStart.getTime())
                this.mPlanningStart = new Date(m.mBeginingDate);
        }
        return this.mPlanningStart;
    }

    private Date getmPlanningEnd() {
        // Long.MIN_VALUE works the same way for the latest positive end date, which only grows as
        // modules are scanned.
        this.mPlanningEnd = new Date(Long.MIN_VALUE);
        for (Module m : mModuleList) {
            if (m.mEndingDate > 0 && m.mEndingDate > this.mPlanningEnd.getTime())
                this.mPlanningEnd = new Date(m.mEndingDate);
        }
        return this.mPlanningEnd;
    }

    /**
     * Début de la liste des events : 3 mois avant le plus ancien début de module.
     */
    public Date getStartForEnventList() {
        this.mPlanningStart = new Date(Long.MAX_VALUE);
        for (Module m : mModuleList) {
            if (m.mBeginingDate > 0 && m.mBeginingDate < this.mPlanningStart.getTime())
                this.mPlanningStart = new Date(m.mBeginingDate);
        }

        Calendar c = Calendar.getInstance();
        c.setTime(mPlanningStart);
        c.add(Calendar.MONTH, -3);//3 months hidden by default

        return c.getTime();
    }

    public int getNumberOfWeeksForTheFormation() {
        Calendar c = Calendar.getInstance();
        c.setTime(getMondayOfTheFirstWeek());
        // The same three months are taken off the first-week start as in getStartForEnventList, so
        // the count covers the hidden period too.
        c.add(Calendar.MONTH, -3);//3 months hidden by default
        Date firstMondayHidden = c.getTime();

        long millisDiffBetweenStartAndFinish = getFirstMondayAfterTheFormation().getTime() - firstMondayHidden.getTime();

        // Integer division drops any partial week; for example, a 15-day span of 1296000000 ms
        // gives 2.
        return (int) (millisDiffBetweenStartAndFinish / MILLIS_IN_A_WEEK);
    }

    private Date getMondayOfTheFirstWeek() {
        Calendar c = Calendar.getInstance();
        c.setTime(this.mPlanningStart);
        // Moves within the same week to the locale's first day of the week, keeping the time of
        // day.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTime();
    }

    private Date getFirstMondayAfterTheFormation() {
        Calendar c = Calendar.getInstance();
        c.setTime(mPlanningEnd);
        // A padded end that already falls on a Monday is returned as it is; otherwise the date
        // moves into the next week and then to that week's first day.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            return c.getTime();
        } else {
            c.add(Calendar.WEEK_OF_YEAR, 1);
            c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
            return c.getTime();
        }
    }

    /*************************************************
     * Override toString
     *************************************************/
    @Override
    public String toString() {
        // Prints the stored mPlanningStart and mPlanningEnd; the end includes the padding.
        return "Formation :\nDébut : " + mPlanningStart + "\nFin : " + mPlanningEnd;
    }

}
