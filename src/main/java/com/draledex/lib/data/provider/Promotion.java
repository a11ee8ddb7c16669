/*
 * Holds one promotion, fills it from JSON through Gson's field annotations, and moves it to and
 * from the promotions table of the content provider. A list of promotions is turned into an array
 * of column values for insertion, and the inner Promotions class reads rows back by column name.
 */
package com.draledex.lib.data.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.loader.content.CursorLoader;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class Promotion implements Serializable {
    public String mDbId;
    @Expose
    @SerializedName("promotionId")
    public Integer mPromotionId;
    /**
     * Gson also fills mName from a JSON key named promotion or libelle, and writes it out under
     * mName.
     */
    @Expose
    @SerializedName(alternate = {"promotion", "libelle"}, value = "mName")
    public String mName;
    /**
     * Likewise accepts a JSON key named parcours or titreParcours when reading.
     */
    @Expose
    @SerializedName(alternate = {"parcours", "titreParcours"}, value = "mParcoursName")
    public String mParcoursName;
    @Expose
    @SerializedName("codeParcours")
    public String mParcoursCode;
    @Expose
    @SerializedName("session")
    public String mSession;

    public Promotion() {
    }

    public Promotion(Integer promotionId, String name, String parcoursName, String parcoursCode, String session) {
        this.mPromotionId = promotionId;
        this.mName = name;
        this.mParcoursName = parcoursName;
        this.mParcoursCode = parcoursCode;
        this.mSession = session;
    }

    private ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put(Promotions.PROMO_ID, this.mPromotionId);
        values.put(Promotions.PROMO_NAME, this.mName);
        values.put(Promotions.PROMO_PARCOURS_NAME, this.mParcoursName);
        // A null parcours code is stored as an empty string; the other fields are put as they are,
        // nulls included.
        String parcoursCode = "";
        if (this.mParcoursCode != null) {
            parcoursCode = this.mParcoursCode;
        }
        values.put(Promotions.PROMO_CODE_PARCOURS, parcoursCode);
        values.put(Promotions.PROMO_SESSION, this.mSession);
        return values;
    }

    public static ContentValues[] getContentValuesFromListPromo(List<Promotion> promotions) {
        // The array has exactly one slot per promotion and keeps the list's order.
        ContentValues[] contentValues = new ContentValues[promotions.size()];
        Iterator<Promotion> iterator = promotions.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            contentValues[index] = iterator.next().getContentValues();
            index++;
        }
        return contentValues;
    }

    public static final class Promotions implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.studies.lib.data.Provider/table_promotions");
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.jwei512.Promotions";
        public static final String PROMO_CODE_PARCOURS = "promo_code_parcours";
        public static final String PROMO_DB_INDEX = "_id";
        public static final String PROMO_ID = "promo_id";
        public static final String PROMO_NAME = "promo_name";
        public static final String PROMO_PARCOURS_NAME = "promo_parcours_name";
        public static final String PROMO_SESSION = "promo_session";

        /**
         * Loader over the table with the caller's filter, ordered by promo_name.
         */
        public static CursorLoader getCursorLoader(Context context, String[] projection, String selection, String[] selectionArg) {
            return new CursorLoader(context, CONTENT_URI, projection, selection, selectionArg, "promo_name ASC ");
        }

        public static Promotion getPromoFromId(Context context, String id) {
            Promotion offlinePromotion = null;

            // Rows are matched on promo_id; when several match, the first one by name is used.
            Cursor c = context.getContentResolver().query(CONTENT_URI, null, "promo_id=?", new String[]{id}, "promo_name ASC", null);
            // Returns null when the query fails or nothing matches, unlike the Parcours lookups.
            // The cursor is closed in finally even if mapping throws.
            if (c != null) {
                try {
                    if (c.getCount() > 0 && c.moveToFirst()) {
                        offlinePromotion = getPromoFromCursor(c);
                    }
                } finally {
                    c.close();
                }
            }
            return offlinePromotion;
        }

        /**
         * Reads the current row without moving or closing the cursor; on an empty cursor it
         * returns a Promotion whose fields are all null.
         */
        public static Promotion getPromoFromCursor(Cursor c) {
            Promotion promotion = new Promotion();
            if (c.getCount() > 0) {
                for (int i = 0; i < c.getColumnCount(); i++) {
                    String columnName = c.getColumnName(i);
                    switch (columnName) {
                        case "_id":
                            promotion.mDbId = c.getString(i);
                            break;
                        case "promo_id":
                            promotion.mPromotionId = c.getInt(i);
                            break;
                        case "promo_name":
                            promotion.mName = c.getString(i);
                            break;
                        case "promo_parcours_name":
                            promotion.mParcoursName = c.getString(i);
                            break;
                        case "promo_code_parcours":
                            promotion.mParcoursCode = c.getString(i);
                            break;
                        case "promo_session":
                            promotion.mSession = c.getString(i);
                            break;
                    }
                }
            }
            return promotion;
        }

        public static void clearTable(Context context) {
            // A null selection removes every promotion row.
            context.getContentResolver().delete(CONTENT_URI, null, null);
        }
    }
}
