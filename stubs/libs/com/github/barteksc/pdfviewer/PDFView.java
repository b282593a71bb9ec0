/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), which no registry serves (it also needs the
   pdfium native library): a plain RelativeLayout that renders nothing; fromFile(file).load() keeps the file. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.File;

public class PDFView extends RelativeLayout {

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private File file;

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public File getFile() {
        return file;
    }

    /** What fromFile answers: load() shows the file (here: keeps it). */
    public class Configurator {
        private final File source;

        Configurator(File source) {
            this.source = source;
        }

        public void load() {
            file = source;
        }
    }
}
