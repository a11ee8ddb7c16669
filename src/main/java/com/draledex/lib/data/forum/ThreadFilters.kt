/*
 * Holds forum thread filters as nullable strings, lets Android components pass them through a
 * Parcel, and turns the set values into a string map. The Parcel constructor and writeToParcel
 * rely on one fixed field order, because a Parcel is read back by position. CREATOR rebuilds
 * instances through that constructor, and getPropertyAsHashMap reads the fields to build the map.
 */
package com.draledex.lib.data.forum

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

/*
 * The class contains informations about the filters
 */

data class ThreadFilters (@JvmField var date:String?, @JvmField var start:String?, @JvmField var sort:String? = "new", @JvmField var category:String?, @JvmField var accepted:String?, @JvmField var certified:String?, @JvmField var listTag: String?, @JvmField var pageSize:String?, @JvmField var ressourceObjectId: String?, @JvmField var pageUrl:String?,
                          @JvmField var parcours: String?, @JvmField var module: String?, @JvmField var matiere: String?, @JvmField var searchTerms: String?, @JvmField var forumTypeCode: String?, @JvmField var parcoursId: String?, @JvmField var forumCategoryCode: String?): Parcelable{
    /**
     * Reads the seventeen fields in declaration order. If the parcel holds null for sort, the
     * result has a null sort: the "new" default applies only when a call leaves sort out, not when
     * null is passed.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
            }

    /**
     * A field added to the class needs a write here and a read at the same position in the Parcel
     * constructor; otherwise every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in the same order as the Parcel constructor reads them
        parcel.writeString(date)
        parcel.writeString(start)
        parcel.writeString(sort)
        parcel.writeString(category)
        parcel.writeString(accepted)
        parcel.writeString(certified)
        parcel.writeString(listTag);
        parcel.writeString(pageSize)
        parcel.writeString(ressourceObjectId)
        parcel.writeString(pageUrl)
        parcel.writeString(parcours)
        parcel.writeString(module)
        parcel.writeString(matiere)
        parcel.writeString(searchTerms);
        parcel.writeString(forumTypeCode);
        parcel.writeString(parcoursId);
        parcel.writeString(forumCategoryCode);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a new map on each call, so changing it later does not touch this object. Most fields
     * are put only when they are non-null and non-empty, so an object whose fields are all null
     * gives an empty map. The start property is not read here.
     */
    fun getPropertyAsHashMap(): HashMap<String, String>{

        val hashMap = HashMap<String, String>()
        // The date value goes in under the key "start". Only null is checked here, so a date of ""
        // still adds start="".
        if(date != null){
            hashMap.put("start", date!!);
        }
        if(sort != null && sort!!.isNotEmpty()){
            hashMap.put("sort", sort!!)
        }
        // "0" counts as unset for category: category "0" adds no entry, while "3" adds category=3.
        if(category != null && category!!.isNotEmpty() && category!! != "0"){
            hashMap.put("category", category!!)
        }
        if(module != null && module!!.isNotEmpty() ){
            hashMap.put("module", module!!)
        }
        if(matiere != null && matiere!!.isNotEmpty() ){
            hashMap.put("matiere", matiere!!)
        }
        if(parcours != null && parcours!!.isNotEmpty()){
            hashMap.put("parcours", parcours!!)
        }
        if(accepted != null && accepted!!.isNotEmpty()){
            hashMap.put("accepted", accepted!!)
        }
        if(certified != null && certified!!.isNotEmpty()){
            hashMap.put("certified", certified!!)
        }
        if(pageSize != null && pageSize!!.isNotEmpty()){
            hashMap.put("pageSize", pageSize!!)
        }
        // The key here is "PageUrl" with a capital P, while the other keys match their field
        // names.
        if(pageUrl != null && pageUrl!!.isNotEmpty()){
            hashMap.put("PageUrl", pageUrl!!)
        }
        if(ressourceObjectId != null && ressourceObjectId!!.isNotEmpty()){
            hashMap.put("ressourceObjectId", ressourceObjectId!!)
        }
        if(listTag != null && listTag!!.isNotEmpty()){
            hashMap.put("listTag", listTag!!)
        }
        if(searchTerms != null && searchTerms!!.isNotEmpty()){
            hashMap.put("searchTerms", searchTerms!!)
        }
        if(forumTypeCode != null && forumTypeCode!!.isNotEmpty()){
            hashMap.put("forumTypeCode", forumTypeCode!!)
        }
        if(parcoursId != null && parcoursId!!.isNotEmpty()){
            hashMap.put("parcoursId", parcoursId!!)
        }
        if(forumCategoryCode != null && forumCategoryCode!!.isNotEmpty()){
            hashMap.put("forumCategoryCode", forumCategoryCode!!)
        }
        return hashMap
    }



    /**
     * The companion is named CREATOR so that Android's Parcel code finds it as the static CREATOR
     * field. newArray returns an array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ThreadFilters> {
        override fun createFromParcel(parcel: Parcel): ThreadFilters {
            return ThreadFilters(parcel)
        }

        override fun newArray(size: Int): Array<ThreadFilters?> {
            return arrayOfNulls(size)
        }
    }
}
