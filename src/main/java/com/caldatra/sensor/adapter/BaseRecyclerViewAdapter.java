/*
 * Gives RecyclerView adapters position-based click and long-click callbacks. onBindViewHolder
 * stores the bound position in the row view's tag and registers the adapter itself as that view's
 * listener. The click handlers read the tag back and forward it to whichever listener was set, so
 * subclasses must call super.onBindViewHolder for their rows to report clicks.
 */
package com.caldatra.sensor.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener, View.OnLongClickListener {

    public OnItemClickListener onItemClickListener;

    public OnItemLongClickListener onItemLongClickListener;

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // The tag must stay an Integer because both handlers cast it back to int; it holds the
        // position as of the last bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.onItemLongClickListener != null) {
            return this.onItemLongClickListener.onItemLongClick((int) v.getTag());
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public void setOnItemLongClickListener(
            OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        public boolean onItemLongClick(int position);
    }

}
