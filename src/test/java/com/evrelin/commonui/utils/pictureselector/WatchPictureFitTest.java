package com.evrelin.commonui.utils.pictureselector;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A picture picked for a watch face is cut to the screen's ratio around its middle and scaled to the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchPictureFitTest {

    @Test
    public void widePictureKeepsItsMiddleSquareForASquareScreen() {
        Bitmap wide = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        for (int x = 250; x < 750; x++) {
            for (int y = 0; y < 500; y++) {
                wide.setPixel(x, y, Color.RED);
            }
        }
        Bitmap fit = PictureSelectorUtil.fit(wide, 240, 240);
        assertEquals(240, fit.getWidth());
        assertEquals(240, fit.getHeight());
        // Only the red middle square is kept: no blue at the edges.
        assertEquals(Color.RED, fit.getPixel(0, 120));
        assertEquals(Color.RED, fit.getPixel(239, 120));
    }

    @Test
    public void tallPictureIsCutInHeightForAWiderScreen() {
        Bitmap tall = Bitmap.createBitmap(300, 900, Bitmap.Config.ARGB_8888);
        Bitmap fit = PictureSelectorUtil.fit(tall, 320, 386);
        assertEquals(320, fit.getWidth());
        assertEquals(386, fit.getHeight());
    }
}
