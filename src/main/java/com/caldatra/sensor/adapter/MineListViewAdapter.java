/*
 * Binds sensor entities into item_mine rows, each of which works as a launcher. A bind picks one
 * of two header images by the entity's direction and sets the name. A tap stores the entity in the
 * shared SensorUtils instance, then starts an implicit intent whose action is the entity's
 * activity string.
 */
package com.caldatra.sensor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.ToastUitls;

import com.caldatra.sensor.R;
import com.caldatra.sensor.utils.SensorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;

public class MineListViewAdapter extends BaseQuickAdapter<SensorEntity, BaseViewHolder> {
    public MineListViewAdapter() {

        super(R.layout.item_mine);
    }

    @Override
    public void convert(BaseViewHolder helper, SensorEntity entity) {
       ShapeableImageView s2= helper.getView(R.id.iv_header);
       ShapeableImageView shapeableImageView= helper.getView(R.id.iv_advancedheader);

       // Direction 0 shows the advanced header with the entity's resource id, and any other value
       // shows the plain header. Both views are set on every bind because rows are reused.
       if(entity.getDirection()==0){
            shapeableImageView.setVisibility(View.VISIBLE);
           shapeableImageView.setImageResource(entity.getResourceId());
           s2.setVisibility(View.INVISIBLE);
       }else{
           shapeableImageView.setVisibility(View.INVISIBLE);
           s2.setVisibility(View.VISIBLE);
       }
        // The plain header's image is looked up in the SensorUtils map by activity string; with no
        // entry, the view keeps its previous image.
        Integer bitmap= SensorUtils.getInstance().getBitmapHash().get(entity.getActivity());
        if(bitmap!=null)
        s2.setImageResource(bitmap);
        helper.setText(R.id.name, entity.getName());
        helper.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The entity is stored before the launch. If no activity handles the action,
                    // startActivity throws, and the catch shows a toast instead of crashing.
                    SensorUtils.getInstance().setSensorEntity(entity);
                    Intent intent = new Intent();
                    intent.setAction(entity.getActivity());
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    ToastUitls.showShortToast(getContext(), "\u6253\u5f00\u5931\u8d25\uff0c\u5efa\u8bae\u5378\u8f7d\u91cd\u88c5");
                }
            }
        });
    }

}
