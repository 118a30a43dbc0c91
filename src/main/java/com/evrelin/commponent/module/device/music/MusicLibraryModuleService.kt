/*
 * ARouter provider contract exposing a single clearPlay operation.
 */
package com.evrelin.commponent.module.device.music

import com.alibaba.android.arouter.facade.template.IProvider

interface MusicLibraryModuleService : IProvider {
    fun clearPlay()
}
