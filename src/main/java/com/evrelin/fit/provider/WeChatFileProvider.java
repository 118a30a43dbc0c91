/*
 * Declares a second empty FileProvider subclass, distinct from the generic one, with no overrides
 * of its own.
 */
package com.evrelin.fit.provider;

import androidx.core.content.FileProvider;

public class WeChatFileProvider extends FileProvider {

}
