package com.evrelin.common.base

/**
 * The view model of a screen that needs none of its own: it only gives the base screens their
 * VM type argument.
 */
class NoViewModel : BaseViewModel()
