/*
 * Package-private single-method callback that takes no arguments and returns nothing.
 */
package com.evrelin.module.record;

interface MyListener {
    void callback();
}
