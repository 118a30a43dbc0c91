package com.evrelin.common.network.entity.qibla

/**
 * A prayer text for a scene (waking, eating, travelling…), and whether the user keeps it
 * (isFavorite 1).
 */
data class SceneContent(
    var id: Int = 0,
    var sceneId: Int = 0,
    var title: String = "",
    var content: String = "",
    var translation: String = "",
    var isFavorite: Int = 0
)
