/* Stand-in for MaterialEditText (com.rengwuxian.materialedittext), which no registry serves: the app only
   uses it as an EditText (text, listeners), so it is a plain AppCompatEditText with the library's constructors. */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    /**
     * The library's own attributes, such as the floating label or the character counter, have no
     * effect here.
     */
    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }
}
