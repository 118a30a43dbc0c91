package com.evrelin.common.network.entity.qibla

/**
 * The prayer texts of a scene (ReligionService.getPraySceneText).
 */
data class SceneContentList(
    var list: List<SceneContent> = emptyList()
)
