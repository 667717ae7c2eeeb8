// Stand-in for the snowfall view: a plain translucent white layer.
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SnowfallView extends View {
    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x33FFFFFF);
    }
}
