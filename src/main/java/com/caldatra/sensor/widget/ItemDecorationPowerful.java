/*
 * Supplies a RecyclerView item decoration that reserves space around items and paints solid
 * divider strips into that space, for linear lists in either direction and for GridLayoutManager
 * grids. The orientation field selects the mode. getItemOffsets uses it to choose which sides of
 * each item get dividerSize pixels of space, and onDraw uses it to choose the drawHorizontal,
 * drawVertical or drawGrid loop. Those loops call the edge painters drawTop, drawBottom, drawLeft
 * and drawRight, and each painter places a dividerSize-wide rectangle just outside the child's
 * margins using the shared dividerPaint.
 */
package com.caldatra.sensor.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 万能RecyclerView分割线，可以用于GridLayoutManager和LinearLayoutManager
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels of both the reserved offset and each painted strip; at 0 no space is
     * reserved and every strip is empty.
     */
    public int dividerSize = 0;

    /**
     * Shared by all four edge painters, so changing its color recolors every divider on the next
     * draw.
     */
    public Paint dividerPaint;

    /**
     * 列表的分割线方向：0 水平，1 垂直，2 网格
     */
    public int orientation;

    public ItemDecorationPowerful() {
        // Defaults to LinearLayout.VERTICAL, so each item after the first gets a divider on top.
        this(LinearLayout.VERTICAL);
    }

    /**
     * @param orientation 分割线方向
     */
    public ItemDecorationPowerful(int orientation) {
        // Defaults to a white divider 4 pixels thick.
        this(orientation, Color.parseColor("#ffffff"), 4);
    }

    /**
     * @param orientation 分割线方向
     * @param dividerColor 分割线颜色
     * @param dividerSize 分割线大小
     */
    public ItemDecorationPowerful(int orientation, int dividerColor, int dividerSize) {
        setOrientation(orientation);
        this.dividerSize = dividerSize;
        // FILL style makes drawRect paint a solid rectangle rather than an outline.
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Gird类型的分割线绘制
     */
    public final void drawGrid(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        // Walks the currently attached children by their index among the visible views, not by
        // adapter position. With three spans, index 0 gets top and left, indices 1 and 2 get top,
        // index 3 gets left, and each child gets right and bottom strips.
        for(int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if(manager instanceof GridLayoutManager) {
                GridLayoutManager layoutManager = (GridLayoutManager) manager;
                int spangroupCount = layoutManager.getSpanCount();
                if(i == 0) {
                    drawTop(c, child, parent);
                    drawLeft(c, child, parent);
                }
                // True only for the first row of children, indices 0 to spangroupCount - 1.
                if(i + 1 <= spangroupCount) {
                    drawTop(c, child, parent);
                }
                // Adding spangroupCount before the modulo leaves the result equal to i %
                // spangroupCount, so this holds for the first column: i = 0, 3, 6 with three
                // spans.
                if((i + spangroupCount) % spangroupCount == 0) {
                    drawLeft(c, child, parent);
                }
                drawRight(c, child, parent);
                drawBottom(c, child, parent);
            }
        }
    }

    /**
     * Checked on each call, so swapping the layout manager changes how the edge painters size
     * their strips on the next draw.
     */
    public final boolean isGridLayoutManager(RecyclerView parent) {
        return parent.getLayoutManager() instanceof GridLayoutManager;
    }

    /**
     * Paints a strip dividerSize tall directly below the child's bottom margin. In grid mode it
     * extends dividerSize further right to fill the corner where it meets the right strip.
     * Example: bottom 200, margin 0, size 4 gives y from 200 to 204.
     */
    public final void drawBottom(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getLeft() - params.leftMargin;
        int right;
        if(isGridLayoutManager(parent)) {
            right = child.getRight() + params.rightMargin + dividerSize;
        } else {
            right = child.getRight() + params.rightMargin;
        }

        int top = child.getBottom() + params.bottomMargin;
        int bottom = top + dividerSize;
        c.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Paints a strip just above the child's top margin, and in grid mode extends it dividerSize to
     * the left to cover the corner. Example: top 100, margin 8, size 4 gives y from 88 to 92.
     */
    public final void drawTop(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left;
        if(isGridLayoutManager(parent)) {
            left = child.getLeft() - params.leftMargin - dividerSize;
        } else {
            left = child.getLeft() - params.leftMargin;
        }

        int top = child.getTop() - params.topMargin - dividerSize;
        int right = child.getRight() + params.rightMargin;
        int bottom = child.getTop() - params.topMargin;
        c.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Paints a strip dividerSize wide just right of the child's right margin, and in grid mode
     * starts it dividerSize higher to cover the corner above.
     */
    public final void drawRight(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + params.rightMargin;
        int top;
        if(isGridLayoutManager(parent)) {
            top = child.getTop() - params.topMargin - dividerSize;
        } else {
            top = child.getTop() - params.topMargin;
        }

        int right = left + dividerSize;
        int bottom = child.getBottom() + params.bottomMargin;
        c.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Paints a strip dividerSize wide ending at the child's left margin, and in grid mode
     * stretches it dividerSize lower to cover the corner below.
     */
    public final void drawLeft(Canvas c, View child, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int right = child.getLeft() - params.leftMargin;
        int bottom;
        if(isGridLayoutManager(parent)) {
            bottom = child.getBottom() + params.bottomMargin + dividerSize;
        } else {
            bottom = child.getBottom() + params.bottomMargin;
        }

        int top = child.getTop() - params.topMargin;
        int left = right - dividerSize;
        c.drawRect(left, top, right, bottom, dividerPaint);
    }

    /**
     * Linear 水平类型的分割线
     */
    public final void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for(int i = 0; i < childCount; i++) {
            View mBottomView = parent.getChildAt(i);

            // A horizontal list separates items left to right, so each child gets a strip on its
            // left, in line with the left offset that getItemOffsets reserves.
            drawLeft(c, mBottomView, parent);
        }
    }

    /**
     * Linear垂直类型分割线
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        for(int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            View mTopView = parent.getChildAt(i);

            // Each child gets a strip on its top edge, in line with the top offset reserved for
            // vertical lists.
            drawTop(c, mTopView, parent);
        }
    }

    /**
     * @param divider 分割线方向：LinearLayout.HORIZONTAL、LinearLayout.VERTICAL 或 2（网格）
     * @throws IllegalArgumentException 当前已设置的分割线类型不是以上三种之一时
     */

    public void setOrientation(int divider) {
        if(orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL
                && orientation != 2) {
            throw new IllegalArgumentException("ItemDecorationPowerful：分割线类型设置异常");
        }
        // getItemOffsets and onDraw read this on their next pass, so a change shows only after the
        // list is laid out and drawn again.
        this.orientation = divider;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are keyed by adapter position, so in the linear modes only the first item in the
        // data set gets no gap, wherever the list is scrolled.
        int itemPosition = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();

        // With no adapter, outRect is left as passed in and no space is reserved.
        if(adapter != null) {
            int itemCount = adapter.getItemCount();
            switch(orientation) {
                case LinearLayout.HORIZONTAL:
                    // Position 0 keeps a zero left offset so the row starts flush. Each later item
                    // gets dividerSize on its left, giving one gap between each pair of
                    // neighbours.
                    if(itemPosition == 0) {
                        break;
                    } else {
                        outRect.set(dividerSize, 0, 0, 0);
                    }
                    break;
                case LinearLayout.VERTICAL:
                    // Same rule as the horizontal case, applied to the top edge.
                    if(itemPosition == 0) {
                        break;
                    } else {
                        outRect.set(0, dividerSize, 0, 0);
                    }
                    break;
                case 2: // 网格

                    RecyclerView.LayoutManager manager = parent.getLayoutManager();
                    // If orientation is 2 but the layout manager is not a GridLayoutManager, no
                    // offset is set.
                    if(manager instanceof GridLayoutManager) {
                        GridLayoutManager layoutManager = (GridLayoutManager) manager;
                        int spangroupCount = layoutManager.getSpanCount();
                        /**应该是第几列、第几行、**/
                        if(itemPosition == 0) {
                            outRect.set(dividerSize, dividerSize, dividerSize, dividerSize);
                        } else if(itemPosition + 1 <= spangroupCount) {
                            outRect.set(0, dividerSize, dividerSize, dividerSize);
                        } else if((itemPosition + spangroupCount) % spangroupCount == 0) {
                            outRect.set(dividerSize, 0, dividerSize, dividerSize);
                        } else {
                            outRect.set(0, 0, dividerSize, dividerSize);
                        }
                    }
                    break;
                default:
                    // Any other orientation value puts a bottom gap under each item except the
                    // last.
                    if(itemPosition != itemCount - 1) {
                        outRect.set(0, 0, 0, dividerSize);
                    }
                    break;
            }
        }
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        switch(orientation) {
            case LinearLayout.HORIZONTAL:
                drawHorizontal(c, parent);
                break;
            case LinearLayout.VERTICAL:
                drawVertical(c, parent);
                break;
            case 2: // 网格
                drawGrid(c, parent);
                break;
            // Orientation values other than 0, 1 and 2 fall back to the vertical-list strips.
            default:
                drawVertical(c, parent);
                break;
        }
    }
}
