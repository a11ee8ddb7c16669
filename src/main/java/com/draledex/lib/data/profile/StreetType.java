/*
 * Pairs a numeric id with a label; no JSON mapping annotations.
 */
package com.draledex.lib.data.profile;

public class StreetType {
    public int id;

    public String libelle;
}
