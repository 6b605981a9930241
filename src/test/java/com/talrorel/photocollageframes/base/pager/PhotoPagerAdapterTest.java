/*
 * Builds an AdsObject from a Parcel written by hand, gives it to a PhotoPagerAdapter as its only
 * page and instantiates that page into a FrameLayout. The test waits up to 500 rounds of 20 ms,
 * idling the main looper, until the page's image view holds a bitmap, and compares its centre
 * pixel with the decoded icon_delete mipmap. A click on the image must then start an intent whose
 * data is AppConstants.playStoreUrl followed by the ad's package.
 */
package com.talrorel.photocollageframes.base.pager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.other.AppConstants;
import com.talrorel.photocollageframes.other.BaseActivity;
import com.talrorel.photocollageframes.other.b.AdsObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** An ad page: the app's image loader shows the ad's image, and a tap opens its store page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPagerAdapterTest {

    @Test
    public void adPageShowsItsImageAndTapOpensItsStorePage() throws Exception {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        Parcel parcel = Parcel.obtain();
        // The values are written in the order createFromParcel reads them: an int, the name, the
        // package, the image URI and an int.
        parcel.writeInt(7);
        parcel.writeString("Ad");
        parcel.writeString("com.example.ad");
        parcel.writeString("drawable://" + R.mipmap.icon_delete);
        parcel.writeInt(1);
        // Rewinds the parcel so reading starts at the first value written.
        parcel.setDataPosition(0);
        AdsObject ad = AdsObject.CREATOR.createFromParcel(parcel);
        FrameLayout pager = new FrameLayout(activity);
        activity.setContentView(pager);

        PhotoPagerAdapter adapter = new PhotoPagerAdapter(activity, Collections.singletonList(ad), true);
        assertEquals(1, adapter.getCount());
        View page = (View) adapter.instantiateItem(pager, 0);
        ImageView image = (ImageView) page.findViewById(R.id.image_display);
        for (int i = 0; i < 500 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_delete);
        assertEquals(expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        image.performClick();
        // The expected URI is the store prefix joined to the package written into the parcel.
        assertEquals(Uri.parse(AppConstants.playStoreUrl + "com.example.ad"), shadowOf(activity).getNextStartedActivity().getData());
    }
}
