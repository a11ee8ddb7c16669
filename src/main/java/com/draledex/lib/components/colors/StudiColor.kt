/*
 * Holds the main hues, several brand-specific colors and six-step light-to-dark ramps for each
 * hue. Unlike most sibling enums, it exposes colorCode publicly as well as through getCode. The
 * main hues and ramps repeat the Studi entries of AllColor. The brand entries appear only here.
 */
package com.draledex.lib.components.colors

import android.graphics.Color

enum class StudiColor(val colorCode: String): ColorEnum {
    Blue("#59B9C7"),
    Yellow("#FFB527"),
    Orange("#EE704C"),
    Purple("#7635FF"),
    Green("#308736"),

    // Academee
    AcademeeText("#333333"),
    AcademeeRed("#E61E1E"),

    // Evasante
    EvasanteBrandPrimary("#4D68B3"),
    EvasanteBrandMainLight("#DAE2FA"),
    EvasanteBrandMainDark("#2E2555"),
    EvasanteBrandSecondary("#F29C86"),

    // Ism
    IsmBrandPrimary("#422919"),
    IsmBrandMainLight("#E7D7CD"),
    IsmBrandSecondary("#F49300"),

    // Formalia
    FormaliaBrandPrimary("#343946"),
    /**
     * These two codes use lowercase hex digits. Color.parseColor accepts either case, but
     * AllColor.getStudiColorFromCode compares strings exactly, so the case matters for any such
     * lookup.
     */
    FormaliaGreyLighten("#959db1"),
    FormaliaYellow("#FFF87C"),
    FormaliaGreyDarken("#09090b"),

    /**
     * Each hue runs Lightest, Lighten, Light, Dark, Darken, Darkest, in that order. The base hue,
     * such as Blue "#59B9C7", sits between Light and Dark and is declared separately above.
     */
    BlueLightest("#EEF8F9"),
    BlueLighten("#AFE2EA"),
    BlueLight("#71D3E1"),
    BlueDark("#3C8E9A"),
    BlueDarken("#1A5A62"),
    BlueDarkest("#093035"),
    YellowLightest("#FFF8E9"),
    YellowLighten("#FFE1A9"),
    YellowLight("#FFD37D"),
    YellowDark("#ED9E06"),
    YellowDarken("#BA8011"),
    YellowDarkest("#4A3100"),
    RedLightest("#FDF1ED"),
    RedLighten("#ECA793"),
    RedLight("#EB866A"),
    RedDark("#C25A3C"),
    RedDarken( "#82351F"),
    RedDarkest("#5C1D0B"),
    PurpleLightest("#F6F2FF"),
    PurpleLighten("#D5C2FF"),
    PurpleLight("#8D57FF"),
    PurpleDark("#581BD9"),
    PurpleDarken("#3D119B"),
    PurpleDarkest("#200558"),
    GreenLightest("#EDF9EE"),
    GreenLighten("#8CC190"),
    GreenLight("#4EA854"),
    GreenDark("#276F2C"),
    GreenDarken("#245928"),
    GreenDarkest("#1E361F"),
    ;

    /**
     * The string is parsed again on each call, and a malformed code would throw here rather than
     * when the enum loads.
     */
    override fun get(): Int {
        return Color.parseColor(colorCode)
    }

    override fun getCode(): String {
        return colorCode
    }
}
