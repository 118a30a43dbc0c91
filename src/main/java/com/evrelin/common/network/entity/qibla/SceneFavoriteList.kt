package com.evrelin.common.network.entity.qibla

/**
 * The prayer texts the user keeps (ReligionService.myFavorite).
 */
data class SceneFavoriteList(
    var list: List<SceneContent> = emptyList()
)
