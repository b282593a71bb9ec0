/* Stand-in for CameraX's PreviewView (androidx.camera.view), which the registry does not serve at a version
   usable here, and there is no camera: the app uses it only as a view in view_scan_qr (a binding field), so it
   is a plain FrameLayout that shows no preview. */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows no camera preview, unlike CameraX's PreviewView.
 */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
