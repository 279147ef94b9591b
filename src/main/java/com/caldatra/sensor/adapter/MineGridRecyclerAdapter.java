/*
 * Shows the user's sensor tools in a grid that can be reordered by dragging. Binding takes each
 * tile's icon from SensorUtils' icon map and wires a tap to either a bundled wiki page or an
 * activity started by action string. A touch-down on a tile starts a drag through DragHelper, and
 * the ItemTouchAdapter callbacks swap or remove entries in the sensors list. After each move the
 * new order is saved through ShareMyToolUtils.
 */
package com.caldatra.sensor.adapter;

import com.caldatra.sensor.R;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;
import cn.belrovio.widget.MarqueeAnimTextView;

import com.caldatra.sensor.activity.WikiWebViewActivity;
import com.caldatra.sensor.utils.SensorUtils;
import com.caldatra.sensor.utils.ShareMyToolUtils;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Collections;
import java.util.List;

import itemtouch.ItemTouchAdapter;
import itemtouch.ItemTouchViewHolder;
import itemtouch.DragHelper;

public class MineGridRecyclerAdapter extends RecyclerView.Adapter<MineGridRecyclerAdapter.ItemViewHolder> implements ItemTouchAdapter {

    /**
     * The list given to the constructor is used directly, so the swaps and removals made here also
     * change the caller's list.
     */
    public final List<SensorEntity> sensors;
    public String tag = MineGridRecyclerAdapter.class.getSimpleName();
    public final DragHelper touchHelper;

    public Context context;

    public MineGridRecyclerAdapter(Context context,DragHelper touchHelper, List<SensorEntity> items) {

        this.touchHelper = touchHelper;
        this.context = context;
        sensors = items;
    }



    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_grid, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position)
    {
        ShapeableImageView iconView = holder.iconView;
        ShapeableImageView helpIconView = holder.helpIconView;
        // The icon is boxed, so a missing map entry comes back as null and the image is left
        // unchanged instead of throwing on unboxing.
        Integer sensor_icon;
        final SensorEntity sensor = sensors.get(position);
        //icon有2种存储方式：有页面时按页面查找，否则按网页help路径查找
        if(sensor.getActivity()!=null)
        {
            sensor_icon = (Integer) SensorUtils.getInstance().getBitmapHash().get(sensor.getActivity());
        }
        else
        {
            sensor_icon = (Integer) SensorUtils.getInstance().getBitmapHash().get(sensor.getHelpPath());
        }

        //direction为0时显示helpicon
        if(sensor.getDirection() == 0)
        {
            // With direction 0 the help icon shows and the normal icon is hidden; any other
            // direction does the reverse. INVISIBLE keeps the hidden view's space, so both
            // directions keep the same layout.
            helpIconView.setVisibility(View.VISIBLE);
            if(sensor_icon != null)
            {
                helpIconView.setImageResource(sensor_icon);
            }
            iconView.setVisibility(View.INVISIBLE);
        }
        else{

            helpIconView.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.VISIBLE);
            if(sensor_icon != null)
            {
                iconView.setImageResource(sensor_icon);
            }
        }

        holder.nameView.setText(sensor.getName());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A help path that is non-empty and longer than 10 characters always opens the
                // wiki page, and shorter paths fall through to the activity. getHelpPath must not
                // be null here, or isEmpty throws.
                if(!sensor.getHelpPath().isEmpty() && sensor.getHelpPath().length() >10 ) {
                    String path = "file:///android_asset/wiki/"+ sensor.getHelpPath();
                    WikiWebViewActivity.start( context,sensor.getName(),path,sensor.getDirection());
                }else {

                    if(sensor.getActivity() == null)
                    {
                        ToastUitls.showShortToast(context, "打开失败，建议卸载重装");
                    }else {
                        try {
                            // The chosen entity is handed to SensorUtils before startActivity, so
                            // it is already set when the target activity starts.
                            SensorUtils.getInstance().setSensorEntity(sensor);
                            Intent intent = new Intent();
                            // The activity string is used as an intent action, not a class name.
                            // If nothing handles that action, startActivity throws and the catch
                            // shows the reinstall toast.
                            intent.setAction(sensor.getActivity());
                            context.startActivity(intent);
                        }catch (Exception e) {
                            ToastUitls.showShortToast(context, "打开失败，建议卸载重装");
                        }
                    }
                }
            }
        });

        holder.itemLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The drag starts on the first touch-down rather than after a long press.
                // Returning false leaves the event unconsumed, so the click listener still gets
                // taps.
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    //开始拖拽
                    touchHelper.startDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return sensors.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed from the shared list, and notifyItemRemoved updates only that slot.
        sensors.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // The two given positions are swapped directly, so a call from 0 to 2 exchanges those two
        // entries and leaves the one at 1 in place. The whole list is saved after every call, and
        // returning true accepts the move.
        Collections.swap(sensors, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        ShareMyToolUtils.getInstance().setMyTools(sensors);
        return true;
    }

    /**
     * Implements ItemTouchViewHolder so the drag helper can change the tile's look while it is
     * picked up.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        public final ConstraintLayout itemLayout;
        public final MarqueeAnimTextView nameView;
        public final ShapeableImageView iconView;
        public final ShapeableImageView helpIconView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemLayout = (ConstraintLayout) itemView.findViewById(R.id.root_layout);
            nameView  = (MarqueeAnimTextView) itemView.findViewById(R.id.textView);
            iconView = (ShapeableImageView) itemView.findViewById(R.id.icon_view);
            helpIconView = (ShapeableImageView) itemView.findViewById(R.id.help_icon);

        }

        @Override
        public void onItemSelected() {
            //拖拽选中时变色
            itemView.setBackgroundResource(R.drawable.drag_selected_bg);


        }

        @Override
        public void onItemClear() {
            //取消拖拽
            itemView.setBackgroundColor(0);
        }
    }


}
