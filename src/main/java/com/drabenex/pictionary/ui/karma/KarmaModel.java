/*
 * Holds what a karma popup displays: resource ids for the icon, title, character art, title colors
 * and descriptions, plus a date string. Instances come only from the nested Builder, whose
 * defaults give a red title background, white title text, no item descriptions and today's date.
 * The model has getters but no setters.
 */
package com.drabenex.pictionary.ui.karma;

import android.text.TextUtils;

import com.drabenex.pictionary.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class KarmaModel {

    private int iconRes;

    private int titleRes;

    private String date;

    private int descriptionRes;

    /**
     * Extra description string ids, one per item row; the array passed to the builder is stored
     * and returned by reference.
     */
    private int[] descriptionResIds;

    private int characterRes;

    private int titleBackgroundRes;

    private int titleColorRes;

    private KarmaModel(int iconRes,
                      int titleRes,
                      String date,
                      int descriptionRes,
                      int[] descriptionResIds,
                      int characterRes,
                      int titleBackgroundRes,
                      int titleColorRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.date = date;
        this.descriptionRes = descriptionRes;
        this.descriptionResIds = descriptionResIds;
        this.characterRes = characterRes;
        this.titleBackgroundRes = titleBackgroundRes;
        this.titleColorRes = titleColorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getDate() {
        return date;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public int[] getDescriptionResIds() {
        return descriptionResIds;
    }

    public int getCharacterRes() {
        return characterRes;
    }

    public int getTitleBackgroundRes() {
        return titleBackgroundRes;
    }

    public int getTitleColorRes() {
        return titleColorRes;
    }

    public static class Builder {
        private int iconRes;

        private int titleRes;

        /**
         * No setter assigns date, so it stays empty until build fills it in.
         */
        private String date = "";

        private int descriptionRes;

        private int[] descriptionResIds = new int[0];

        private int characterRes;

        /**
         * The default red background for the title strip; the redemption dialog overrides it with
         * blue.
         */
        private int titleBackgroundRes = R.color.red_progress_bar;

        private int titleColorRes = R.color.white;

        public KarmaModel build() {
            // Formats the current time as day/month/four-digit year with slashes, in the device's
            // default locale. Because the result is written back into the builder's field,
            // building the same builder again reuses that first date.
            if (TextUtils.isEmpty(date)) {
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                date = df.format(Calendar.getInstance().getTime());
            }
            return new KarmaModel(iconRes, titleRes, date, descriptionRes, descriptionResIds, characterRes, titleBackgroundRes, titleColorRes);
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setDescriptionRes(int descriptionRes) {
            this.descriptionRes = descriptionRes;
            return this;
        }

        /**
         * Called with no arguments, varargs passes an empty array, which matches the default of
         * zero item rows.
         */
        public Builder setDescriptionResIds(int... descriptionResIds) {
            this.descriptionResIds = descriptionResIds;
            return this;
        }

        public Builder setCharacterRes(int characterRes) {
            this.characterRes = characterRes;
            return this;
        }

        public Builder setTitleBackgroundRes(int titleBackgroundRes) {
            this.titleBackgroundRes = titleBackgroundRes;
            return this;
        }

        public Builder setTitleColorRes(int titleColorRes) {
            this.titleColorRes = titleColorRes;
            return this;
        }
    }

}
