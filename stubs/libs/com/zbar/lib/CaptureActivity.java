/* Stand-in for the ZBar scanner screen (com.zbar.lib, a local module of the original app; no registry serves
   it). There is no camera, so the screen shows only its hint. A scanned code is answered by the launcher or a
   test, as the scanner's decoder would: handleDecode(text) finishes the screen with RESULT_OK and the text in
   the extra "result" (EXTRA_RESULT). The app starts it with startActivity and reads no result. */
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    /** The decoder found a code: hand its text back and close the scanner. */
    public void handleDecode(String result) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result));
        finish();
    }
}
