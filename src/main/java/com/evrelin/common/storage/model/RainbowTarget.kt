/*
 * Four mutable target values, defaulting to 6000, 30, 12 and 500.
 */
package com.evrelin.common.storage.model

data class RainbowTarget(
    var step: Int = 6000,
    var strength: Int = 30,
    var active: Int = 12,
    var kcal: Int = 500
)
