/*
 * Shows the picture saved at the path carried in the AppConfig.extraPath extra, or shows a toast
 * and closes when no path came.
 */
package com.talrorel.photocollageframes.base;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.talrorel.photocollageframes.R;
import com.talrorel.photocollageframes.other.BaseActivity;

// 저장된 사진 미리보기
public class PreviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        String path = getIntent().getStringExtra(AppConfig.extraPath);
        // An empty path means the export failed.
        if (TextUtils.isEmpty(path)) {
            showToast(getString(R.string.strloadFail));
            finish();
            // finish does not stop onCreate, so this return keeps the decode from running.
            return;
        }
        ((ImageView) findViewById(R.id.imgPreview)).setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
