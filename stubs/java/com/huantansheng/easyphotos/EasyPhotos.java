// Stand-in for EasyPhotos (com.huantansheng.easyphotos) entry point.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    /** An album that picks from the device's pictures; with isShowCamera a new photo can be taken too. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // The image engine is ignored in this stub, unlike the library, which loads pictures with
        // it.
        return new AlbumBuilder(activity, isShowCamera);
    }
}
