/*
 * Two BaseQuickAdapter lists bind wallpaper data. Category cards show a name and a cover loaded by
 * Glide with center crop, and a tap starts LightWallVideoDetailActivity with the name under "bt"
 * and the id under "id". The second adapter only loads each video's picture into its cell and sets
 * no click action.
 */
package com.caldatra.spirit.adapter

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.caldatra.base.bean.wall.LightVideoDetailCategoryRes
import com.caldatra.sensor.R
import com.caldatra.sensor.okhttp.wall.LightCategoryRes
import com.caldatra.spirit.photo.video.LightWallVideoDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The video wallpaper categories as cards (cover, name); a card opens its videos (extras "bt", "id"). */
class LightVideoWallListViewAdapter : BaseQuickAdapter<LightCategoryRes.CategoryBean, BaseViewHolder>(R.layout.item_light_wall) {

    /**
     * Replaces the whole shown list with the given one.
     */
    fun setData(list: List<LightCategoryRes.CategoryBean>) = setList(list)

    override fun convert(holder: BaseViewHolder, item: LightCategoryRes.CategoryBean) {
        holder.getView<TextView>(R.id.wall_name).text = item.name
        Glide.with(context).load(item.cover).centerCrop().into(holder.getView<ImageView>(R.id.wall_image))
        // The listener is set on every bind, so a recycled row opens the category it currently
        // shows.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, LightWallVideoDetailActivity::class.java)
                .putExtra("bt", item.name).putExtra("id", item.id))
        }
    }
}

/** The videos of one category, each shown by its picture. */
class LightWallVideoVerticalListViewAdapter :
    BaseQuickAdapter<LightVideoDetailCategoryRes.VideoWp, BaseViewHolder>(R.layout.item_light_wall_vertical) {

    override fun convert(holder: BaseViewHolder, item: LightVideoDetailCategoryRes.VideoWp) {
        // centerCrop fills the cell and trims the picture's overflow instead of letterboxing it.
        Glide.with(context).load(item.img).centerCrop().into(holder.getView<ImageView>(R.id.wall_image))
    }
}
