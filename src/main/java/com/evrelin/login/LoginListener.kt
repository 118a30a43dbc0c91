/*
 * Login callback; only success must be implemented, failure defaults to nothing.
 */
package com.evrelin.login

import com.evrelin.common.storage.model.UserModel

interface LoginListener {
    fun onLoginSuccess(userModel: UserModel)

    fun onLoginFail(errCode : String, errMsg : String) {}
}
