/*
 * Stand-in for Luban's OnCompressListener (top.zibin:Luban, not served): start, then one success or error per source
 * image, by its index in the load order.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(int index, File compressFile);

    void onError(int index, Throwable e);
}
