package listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * BaseQuickAdapter 的列表项点击回调：onItemClick(adapter, view, position)。
 */
public interface ItemClickListener extends OnItemClickListener {
}
