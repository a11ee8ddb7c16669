/*
 * Defines a single palette of named colors, each backed by a hex string, behind the ColorEnum
 * accessors. get turns the code into an Android color int and getCode returns the string
 * unchanged. The companion lookup maps a hex string back to a constant. Many codes repeat under
 * different names, for example StudiGreen and StatusGreen are both "#308736", so a reverse lookup
 * cannot tell such constants apart.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class AllColor(private val colorCode: String) : ColorEnum {
    StudiBlue("#59B9C7"),
    StudiYellow("#FFB527"),
    StudiOrange("#EE704C"),
    StudiPurple("#7635FF"),
    StudiGreen("#308736"),
    GreyDark("#3C3C3B"),
    GreyMedium("#767676"),
    GreyMidLight("#AFAFAF"),
    GreyLight("#DFDFDF"),
    GreyLighten( "#EBEBEB"),
    TextContent("#53575B"),
    TextTitle("#2F3437"),
    TextDefault("#3C3C3B"),
    TextSoft("#8C8C8C"),
    TextSofter("#AFAFAF"),
    BackgroundSoft("#F8F8F8"),
    BackgroundWhiteSand("#E9EAED"),
    BackgroundMedium("#DFDFDF"),
    BackgroundLightYellow("#FFF8E9"),
    BackgroundLightBlue("#EEF8F9"),
    BackgroundLightRed("#FDF1ED"),
    BackgroundLightGreen("#F1FDF2"),
    StatusGreen("#308736"),
    StatusRed("#D43104"),
    StatusDark("#0B1D36"),
    StatusBlue("#1B75BB"),
    StatusGrey("#767676"),
    StatusLight("#AFAFAF"),
    StatusYellow("#FFB527"),
    StatusOrange("#EE704C"),
    StatusPurple("#7635FF"),
    StatusNewGreen("#629F44"),
    StatusNewRed("#B92D0F"),
    StatusNewBlue("#255F95"),
    StatusNewPurple("#AC1995"),
    StudiBlueLightest("#EEF8F9"),
    StudiBlueLighten("#AFE2EA"),
    StudiBlueLight("#71D3E1"),
    StudiBlueDark("#3C8E9A"),
    StudiBlueDarken("#1A5A62"),
    StudiBlueDarkest("#093035"),
    StudiYellowLightest("#FFF8E9"),
    StudiYellowLighten("#FFE1A9"),
    StudiYellowLight("#FFD37D"),
    StudiYellowDark("#ED9E06"),
    StudiYellowDarken("#BA8011"),
    StudiYellowDarkest("#4A3100"),
    StudiRedLightest("#FDF1ED"),
    StudiRedLighten("#ECA793"),
    StudiRedLight("#EB866A"),
    StudiRedDark("#C25A3C"),
    StudiRedDarken("#82351F"),
    StudiRedDarkest("#5C1D0B"),
    StudiPurpleLightest("#F6F2FF"),
    StudiPurpleLighten("#D5C2FF"),
    StudiPurpleLight("#8D57FF"),
    StudiPurpleDark("#581BD9"),
    StudiPurpleDarken("#3D119B"),
    StudiPurpleDarkest("#200558"),
    StudiGreenLightest("#EDF9EE"),
    StudiGreenLighten("#8CC190"),
    StudiGreenLight("#4EA854"),
    StudiGreenDark("#276F2C"),
    StudiGreenDarken("#245928"),
    StudiGreenDarkest("#1E361F"),
    // School color
    SchoolComptalia("#0099D5"),
    SchoolComnicia("#05162E"),
    SchoolEcolems("#900342"),
    SchoolPrepalia("#1B75BB"),
    SchoolISM("#E18720")
    ;

    /**
     * The code is parsed again on each call rather than cached. Color.parseColor throws
     * IllegalArgumentException on a malformed string, so every code must stay in "#RRGGBB" form. A
     * six-digit code gets full alpha: "#59B9C7" becomes 0xFF59B9C7.
     */
    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }

    companion object {
        /**
         * Scans the constants in declaration order with an exact, case-sensitive match, and the
         * first hit wins. "#308736" returns StudiGreen rather than StatusGreen. "#ffb527" matches
         * nothing, as does any unknown code, and both fall back to GreyDark, so the result is
         * never null.
         */
        fun getStudiColorFromCode(code: String): AllColor {
            for (color in entries) if (color.colorCode == code) return color
            return GreyDark
        }
    }
}
