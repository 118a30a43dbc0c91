package com.evrelin.feature.device.navi

/**
 * Turns the file name of the guidance icon that the walk and bike navigation engines report
 * (IWRouteIconInfo / IBRouteIconInfo.iconName, e.g. "wn_right.png") into the direction number
 * sent to the watch with the guidance text. The numbers follow the order of the turn kinds
 * (RouteGuideKind), then the three off-route states the guide screen sends itself.
 */
object RouteGuideTypeHelper {

    /** Going straight on: also the number for an icon name that is not known. */
    const val TYPE_FRONT = 0

    private val ROUTE_TYPES = listOf(
        "wn_front",
        "wn_right_front",
        "wn_right",
        "wn_right_back",
        "wn_back",
        "wn_left_back",
        "wn_left",
        "wn_left_front",
        "wn_ring",
        "wn_ring_out",
        "wn_left_side",
        "wn_right_side",
        "wn_left_side_main",
        "wn_left_side_front",
        "wn_right_side_main",
        "wn_right_side_front",
        "wn_front_bridge",
        "wn_front_underpass",
        "wn_end",
        "wn_waypoint",
        "wn_yaw",
        "wn_yaw_planning",
        "wn_recalculated_successfully"
    )

    /**
     * The name is matched without its extension and case, so "WN_Left.png" and "wn_left" give
     * the same number. Null, empty or unknown names give [TYPE_FRONT].
     */
    @JvmStatic
    fun getNumberFromRouteType(iconName: String?): Int {
        if (iconName.isNullOrEmpty()) return TYPE_FRONT
        val name = iconName.substringAfterLast('/').substringBeforeLast('.').lowercase()
        val index = ROUTE_TYPES.indexOf(name)
        return if (index >= 0) index else TYPE_FRONT
    }
}
