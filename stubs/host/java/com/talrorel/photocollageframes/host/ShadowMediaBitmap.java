// Stand-in for the device's MediaStore.Images.Media.getBitmap(ContentResolver, Uri): reads the
// picture through the content provider as a device does (Robolectric's own shadow returns a blank
// bitmap). Registered for all runs in src/test/resources/robolectric.properties (shadows=...).
package com.talrorel.photocollageframes.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(MediaStore.Images.Media.class)
public class ShadowMediaBitmap {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        InputStream input = cr.openInputStream(url);
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        input.close();
        return bitmap;
    }
}
