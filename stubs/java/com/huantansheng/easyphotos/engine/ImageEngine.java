// Stand-in for EasyPhotos (com.huantansheng.easyphotos) ImageEngine: the app's image loader; the platform picker shows the pictures itself.
package com.huantansheng.easyphotos.engine;

/**
 * Empty in this stub, unlike the library's interface, which declares image-loading methods.
 */
public interface ImageEngine {
}
