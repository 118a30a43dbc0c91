/*
 * Pairs a numeric step type code with its display name.
 */
package com.evrelin.feature.health.bean

data class StepSourceBean(
    val stepType: Int,
    val stepName: String
)
