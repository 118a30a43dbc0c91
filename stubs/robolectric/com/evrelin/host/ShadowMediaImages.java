package com.evrelin.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The media store's getBitmap as the platform does it: the picture decoded from what the content resolver opens for
 * the uri (Robolectric's own shadow hands back a blank 100 by 100 bitmap whatever the picture). Register it in
 * robolectric.properties.
 */
@Implements(MediaStore.Images.Media.class)
public class ShadowMediaImages {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            if (in == null) return null;
            return BitmapFactory.decodeStream(new ByteArrayInputStream(in.readAllBytes()));
        }
    }
}
