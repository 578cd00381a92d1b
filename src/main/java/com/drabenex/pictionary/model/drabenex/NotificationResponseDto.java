/*
 * Gson model of one dashboard notification, with a section name, an integer value and a detail
 * text, able to map its section to a numeric event code.
 */
package com.drabenex.pictionary.model.drabenex;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess,UnusedDeclaration")
public class NotificationResponseDto {

    /**
     * Section names that toEventCode recognises; matching is exact and case-sensitive, unlike the
     * ignore-case check in DashboardDto.
     */
    private static final String TUTORIAL = "tutorial_available";
    private static final String WARNING = "warning_message";
    private static final String REDEMPTION = "redemption_message";
    private static final String PENALIZATION = "penalization_message";
    private static final String STARTER_PACK = "starter_pack_v1";
    private static final String LTO_V1 = "limited_time_offer_v1";
    private static final String LTO_AVAILABLE = "limited_time_offer_available";

    @SerializedName("section")
    private String section;

    @SerializedName("value")
    private int value;

    @SerializedName("detail")
    private String detail;

    public String getSection() {
        return section;
    }

    public int getValue() {
        return value;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Maps each known section to a code from 0 to 6 in the order the constants are declared; any
     * other section throws IllegalArgumentException, and a null section throws
     * NullPointerException from the string switch.
     */
    public int toEventCode(){
        switch (section){
            case TUTORIAL:
                return 0;
            case WARNING:
                return 1;
            case REDEMPTION:
                return 2;
            case PENALIZATION:
                return 3;
            case STARTER_PACK:
                return 4;
            case LTO_V1:
                return 5;
            case LTO_AVAILABLE:
                return 6;
            default :
                throw new IllegalArgumentException("No se conoce tipo de notificacion");

        }
    }
}
