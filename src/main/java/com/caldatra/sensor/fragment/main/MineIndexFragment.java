package com.caldatra.sensor.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.belrovio.model.SensorEntity;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.MineListViewAdapter;
import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.DragItemTouchHelper;
import com.caldatra.sensor.utils.SensorUtils;
import com.caldatra.sensor.utils.ShareMyToolUtils;

import java.util.ArrayList;

/**
 * My Tools: the screens the user marked with the heart, in a grid that can be reordered by a long
 * press and drag. The order is saved when the page is left; the list is read again on every resume,
 * so a tool added or removed in its own screen shows up here.
 */
public class MineIndexFragment extends LazyLoadFragment {

    public RecyclerView recyclerView;
    public ConstraintLayout emptyLayout;
    public ImageView imageView;

    public MineListViewAdapter adapter;
    public ArrayList<SensorEntity> myTools;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_index;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootView);
        // getMineArrayList refills one list object on every call, so the adapter keeps showing it.
        myTools = SensorUtils.getInstance().getMineArrayList();
        adapter = new MineListViewAdapter();
        adapter.setNewInstance(myTools);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new DragItemTouchHelper(getActivity(), myTools, adapter)).attachToRecyclerView(recyclerView);
        showEmptyLayout();
    }

    @Override
    public void initData() {

    }

    public final void showEmptyLayout() {
        if (myTools.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            SensorUtils.getInstance().getMineArrayList();
            adapter.notifyDataSetChanged();
            showEmptyLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the order the user dragged the tiles into.
        if (myTools != null) {
            ShareMyToolUtils.getInstance().setMyTools(myTools);
        }
    }
}
