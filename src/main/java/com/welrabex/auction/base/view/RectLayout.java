/*
 * Measures a RelativeLayout so that one side follows the other at a fixed scaleWidth:scaleHeight
 * ratio. The ratio comes from XML attributes or from setScale. onMeasure first takes a provisional
 * size from the incoming specs. It then rewrites the dependent side as an EXACTLY spec before the
 * normal RelativeLayout pass measures the children.
 */
package com.welrabex.auction.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.welrabex.auction.R;

public class RectLayout extends RelativeLayout {

    /**
     * 0 derives height from width; any other value derives width from height.
     */
    private int orientation;
    private int scaleWidth;
    private int scaleHeight;

    public RectLayout(Context context) {
        this(context, null);
    }

    public RectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectLayout);
        orientation = a.getInt(R.styleable.RectLayout_rectOrientation, 0);
        scaleWidth = a.getInt(R.styleable.RectLayout_rectScaleWidth, 0);
        scaleHeight = a.getInt(R.styleable.RectLayout_rectScaleHeight, 0);
        a.recycle();
        Log.d("RectLayout", "width " + scaleWidth + " | height " + scaleHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Provisional size from the parent's specs, so getMeasuredWidth/Height below have a value;
        // for an UNSPECIFIED spec this is 0, which makes the derived side 0 too.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // Derive one side from the other so the layout keeps the scaleWidth:scaleHeight ratio
        if (scaleWidth > 0 &&
                scaleHeight > 0) {
            if (orientation == 0) {
                // With 16:9 and a measured width of 1080, height becomes 1080 * 9 / 16 = 607 after
                // integer division.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() * scaleHeight / scaleWidth, MeasureSpec.EXACTLY);
            } else {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() * scaleWidth / scaleHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScale(int scaleWidth, int scaleHeight) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
        // requestLayout makes onMeasure run again with the new ratio; a zero or negative value
        // turns the ratio off.
        requestLayout();
    }
}
