/*
 * Lists three thumb scale modes: AUTO, POINT and RATE.
 */
package com.evrelin.commonui.progress

enum class ProgressThumbScaleType {
    AUTO,

    POINT,
    RATE
}
