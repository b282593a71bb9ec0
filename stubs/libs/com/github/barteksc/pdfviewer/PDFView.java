/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry serves (it also needs the
   pdfium native library): the app uses it only as a view in activity_pdf (a binding field), so it is a plain
   RelativeLayout that renders nothing. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
