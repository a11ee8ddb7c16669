/*
 * Contract for web-content readers: drawer handling, question count, current page URL.
 */
package com.draledex.lib.ui.courseopener;

public interface ReaderWebContentInterface {

    void setDrawer();

    void setNumberQuestions(int nbQuestions);

    void openDrawer();

    String getCurrentPageUrl();
}
