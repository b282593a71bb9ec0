/* Stand-in for ExpandableLayout (net.cachapa.expandablelayout), which no registry serves: the app uses it only
   as a view in holder_insurance_question (a binding field), so it is a plain FrameLayout. */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Never collapses or animates, unlike the library's expandable layout.
 */
public class ExpandableLayout extends FrameLayout {

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
