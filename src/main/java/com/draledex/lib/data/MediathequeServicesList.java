/*
 * Gson-mapped list of Service entries with two availability flags, plus lookups over that list by
 * code, by position and for the two annales codes.
 */
package com.draledex.lib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediathequeServicesList implements Serializable {

    public static final String CODE_SCHOLARVOX = "SCHOLARVOX";
    public static final String CODE_GLOBAL_EXAM = "GLOBAL_EXAM";
    public static final String CODE_ANNALES_DCG = "ANNALES-DCG";
    public static final String CODE_ANNALES_DSCG = "ANNALES-DSCG";
    public static final String CODE_ORTHODIDACTE = "ORTHODIDACTE";
    public static final String CODE_ELEPHORM = "ELEPHORM";

    /**
     * Starts as an empty list, not null, so lookups work when the JSON has no "services" key.
     */
    @Expose
    @SerializedName("services")
    private List<Service> mServices = new ArrayList<>();

    @Expose
    @SerializedName("hasScholarvox")
    public Boolean mHasScholarvox;

    @Expose
    @SerializedName("hasRosettaStone")
    public Boolean mHasRosettaStone;

    /**
     * Copies, in list order, only services coded "ANNALES-DCG" or "ANNALES-DSCG", the values of
     * CODE_ANNALES_DCG and CODE_ANNALES_DSCG; the result may be empty but is never null.
     */
    public List<Service> getServicesAnnales(){
        List<Service> servicesAnalles = new ArrayList<>();
        if (mServices != null) {
            for (Service service : mServices) {
                if (service.mCode != null && (service.mCode.equals("ANNALES-DCG") || service.mCode.equals("ANNALES-DSCG"))) {
                    servicesAnalles.add(service);
                }
            }
        }
        return servicesAnalles;
    }

    /**
     * Exact, case-sensitive match against each service code; an empty list gives false.
     */
    public boolean isServiceAvailable(String code) {
        for(Service service : mServices) {
            if(service.mCode.equals(code)) return true;
        }
        return false;
    }

    /**
     * index must lie between 0 and getServicesCount() - 1.
     */
    public Service getServiceByIndex(int index){
        return mServices.get(index);
    }

    /**
     * Returns the first matching service, so later duplicates are never reached; returns null when
     * none match.
     */
    public Service getServiceByCode(String code) {
        for(Service service : mServices) {
            if(service.mCode.equals(code)) return service;
        }
        return null;
    }

    public int getServicesCount(){
        return mServices.size();
    }

}
