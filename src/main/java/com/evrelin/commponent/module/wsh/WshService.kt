/*
 * Declares an ARouter provider interface that adds no methods to IProvider.
 */
package com.evrelin.commponent.module.wsh

import com.alibaba.android.arouter.facade.template.IProvider

interface WshService : IProvider
