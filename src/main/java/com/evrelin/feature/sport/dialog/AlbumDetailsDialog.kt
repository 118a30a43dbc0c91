/*
 * Declares a bottom-sheet dialog fragment with no views or behaviour of its own.
 */
package com.evrelin.feature.sport.dialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AlbumDetailsDialog: BottomSheetDialogFragment() {
}
