/* Stand-in for the watermark view (me.aurelion.x.ui.view.watermark), which no registry serves: the app uses it
   only as a view in activity_ranking (a binding field), so it is a plain View that draws no mark. */
package me.aurelion.x.ui.view.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaterMarkView extends View {

    public WaterMarkView(Context context) {
        super(context);
    }

    public WaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
