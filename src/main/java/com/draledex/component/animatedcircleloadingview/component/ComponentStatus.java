/*
 * Names the four states: in progress, success, failure, dismissed.
 */
package com.draledex.component.animatedcircleloadingview.component;

public enum ComponentStatus {
    LOADING,
    SUCCESS,
    FAILED,
    DISMISSED
}
