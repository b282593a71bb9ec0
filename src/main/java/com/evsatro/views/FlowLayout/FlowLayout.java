/*
 * Positions its children in rows. onMeasure walks the children once to find the size of the rows,
 * and onLayout walks them again in the same order with the same wrap rule to place them. Both skip
 * GONE children and add each child's margins to its measured size. Children must carry
 * MarginLayoutParams, which the layout-params overrides below supply for XML, for defaults and for
 * views added from elsewhere.
 */
package com.evsatro.views.FlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new row when the next child would not fit
 * in the width. Child margins are honoured; each row is as tall as its tallest child.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Room for the children on one row; an unbounded width never wraps.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole spec minus this layout's padding and the
            // child's own margins, with nothing counted as used, so a match_parent child spans a
            // full row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child of a row is always placed on it, even if it is wider than the row.
            // For example, with 280 px of room and children 100 px wide including margins, the
            // third child makes 300 > 280 and starts row two, so the width is 200 and the height
            // is the sum of both row heights.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // Next row
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();

        // EXACTLY takes the given size, AT_MOST takes the content size capped at the given size,
        // and UNSPECIFIED takes the content size.
        setMeasuredDimension(
                widthMode == MeasureSpec.EXACTLY ? widthSize
                        : widthMode == MeasureSpec.AT_MOST ? Math.min(width, widthSize) : width,
                heightMode == MeasureSpec.EXACTLY ? heightSize
                        : heightMode == MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows wrap at the laid-out width minus padding, which equals maxLineWidth from onMeasure
        // when the width measured there is the final width.
        int maxRight = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        boolean lineEmpty = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap rule as onMeasure: a row that holds nothing yet takes the
            // child whatever its width.
            if (!lineEmpty && left + childWidth > maxRight) {
                top += lineHeight;
                left = getPaddingLeft();
                lineHeight = 0;
            }
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            // The child's box is placed inside its margins, and left then advances by the full
            // width including margins.
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineEmpty = false;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // This lets children in XML use layout_margin values.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        // Views added with plain LayoutParams get zero margins, so the casts in onMeasure and
        // onLayout hold.
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Any other kind of params is converted by generateLayoutParams(LayoutParams) when the
        // view is added.
        return p instanceof MarginLayoutParams;
    }
}
