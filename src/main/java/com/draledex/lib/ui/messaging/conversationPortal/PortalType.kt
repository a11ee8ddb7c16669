/*
 * Lists the portal categories, each with a display title, a drawable icon, a StudiColor or
 * GreyColor color and an icon color.
 */
package com.draledex.lib.ui.messaging.conversationPortal

import com.draledex.lib.components.colors.GreyColor
import com.draledex.lib.components.colors.StudiColor
import com.brineto.R

enum class PortalType(val title: String, val icon: Int, val color: Int, val iconColor: Int) {
    PEDAGOGIE("Pédagogie", R.drawable.hat_campus, StudiColor.Orange.get(), -1),
    TECHNICAL("Technique", R.drawable.tool, StudiColor.Blue.get(), -1),
    COMPTABILITE("Comptabilité", R.drawable.pen, StudiColor.Purple.get(), -1),
    STAGE("Stage", R.drawable.convention_stage, StudiColor.Green.get(), -1),
    /**
     * COACHING is the only entry whose iconColor is not -1; it takes GreyColor.Dark against its
     * yellow color.
     */
    COACHING("Coaching Carrière", R.drawable.cible_icon, StudiColor.Yellow.get(), GreyColor.Dark.get()),
    SRA(
        "Service Relation Apprenant",
        R.drawable.question_mark,
        GreyColor.Dark.get(),
        -1
    )
}
