/*
 * School configuration read by Gson from JSON: identifiers, a label, phone and contact emails, web
 * and store URLs, tag and video ids, and an array of NewsFeedTab entries. Every field is a public
 * reference type, so any key missing from the JSON leaves its field null; nothing here computes
 * over them.
 */
package com.draledex.lib.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SchoolInfoInit implements Serializable {

    /**
     * A fixed value keeps Java serialization of stored instances compatible as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 5652764590234823578L;


    @Expose
    @SerializedName("id")
    public Integer id;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("organismeCode")
    public String organismeCode;

    @Expose
    @SerializedName("libelle")
    public String libelle;

    @Expose
    @SerializedName("telephone")
    public String telephone;

    /**
     * Gson matches keys case-sensitively, so the capitalized keys here and on EmailCompta,
     * HelpVideoId and PedagoOpenHours must match the JSON exactly.
     */
    @Expose
    @SerializedName("EmailAdv")
    public String emailAdv;

    @Expose
    @SerializedName("emailPedagogie")
    public String emailPedagogie;

    @Expose
    @SerializedName("EmailCompta")
    public String emailCompta;

    @Expose
    @SerializedName("emailEmploi")
    public String emailEmploi;

    @Expose
    @SerializedName("website")
    public String website;

    @Expose
    @SerializedName("urlBlog")
    public String urlBlog;

    @Expose
    @SerializedName("HelpVideoId")
    public String helpVideoId;

    @Expose
    @SerializedName("PedagoOpenHours")
    public String pedagoOpenHours;

    @Expose
    @SerializedName("urlAppStore")
    public String urlAppStore;

    @Expose
    @SerializedName("urlPlayStore")
    public String urlPlayStore;

    @Expose
    @SerializedName("gTagManagerId")
    public String gTagManagerId;

    @Expose
    @SerializedName("dns")
    public String dns;

    @Expose
    @SerializedName("dyb")
    public String dyb;

    @Expose
    @SerializedName("urlUserReport")
    public String urlUserReport;

    /**
     * Each element is a NewsFeedTab; the field stays null when the key is absent.
     */
    @Expose
    @SerializedName("newsfeedTabs")
    public NewsFeedTab[] newsfeedTabs;
}
