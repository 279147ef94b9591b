/*
 * Lets a RecyclerView's rows be reordered by long-press drag in any of four directions, with
 * swiping turned off. On each move the SensorEntity list is reordered in place and the adapter is
 * notified. Rows and data stay in step only if this list is the one the adapter displays.
 */
package com.caldatra.sensor.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.adapter.MineListViewAdapter;

import java.util.Collections;
import java.util.List;

public class DragItemTouchHelper extends ItemTouchHelper.Callback {
    private List<SensorEntity> pictureBeans;
    private MineListViewAdapter recycleViewAdapter;
    public Context context;

    public DragItemTouchHelper(Context context, List<SensorEntity> pictureBeans, MineListViewAdapter recycleViewAdapter) {
        this.pictureBeans = pictureBeans;
        this.recycleViewAdapter = recycleViewAdapter;
        this.context = context;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    /**
     * 这个方法用户返回可以滑动的方向,
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        //首先回调的方法 返回int表示是否监听该方向
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖动
        // Zero swipe flags mean onSwiped is never triggered.
        int swipeFlags = 0;//侧滑删除
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖动的时候回调这个方法
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {


        // Stops the parent view from taking over the touch stream while an item is dragged.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);


        //得到当拖拽的viewHolder的Position
        int fromPosition = viewHolder.getAdapterPosition();
        //拿到当前拖拽到的item的viewHolder
        int toPosition = target.getAdapterPosition();


        // Adjacent swaps carry the dragged item to its target and shift the rows in between by
        // one. Example: with [A,B,C,D] moving from 0 to 2, swapping 0 and 1 gives B,A,C,D, then
        // swapping 1 and 2 gives B,C,A,D.
        if (fromPosition < toPosition) {
            for (int index = fromPosition; index < toPosition; index++) {
                Collections.swap(pictureBeans, index, index + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(pictureBeans, i, i - 1);
            }
        }


        // Returning true tells ItemTouchHelper the move was accepted.
        recycleViewAdapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    /**
     * 选中状态改变时回调
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * 当动画已经结束的时候调用
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }


}
