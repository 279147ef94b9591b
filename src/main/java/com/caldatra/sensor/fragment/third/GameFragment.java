/*
 * Game list page. initView2 binds the views, takes the game list from the SensorUtils singleton,
 * and shows it through GameListViewAdapter in a two-column grid.
 */
package com.caldatra.sensor.fragment.third;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.GameEntity;
import cn.belrovio.widget.CustomRecyclerView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.GameListViewAdapter;
import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.SensorUtils;

import java.util.ArrayList;

public class GameFragment extends LazyLoadFragment {

    public String tag = GameFragment.class.getSimpleName();
    public View rootView;
    public Context context;
    @BindView(R.id.recycler_view)
    public CustomRecyclerView recyclerView;
    public GameListViewAdapter adapter;
    public ArrayList<GameEntity> gameList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        // Must run before recyclerView is used, because it fills that field through
        // GameFragment_ViewBinding.
        ButterKnife.bind(this, rootView);
        context = getActivity();
        // Replaces the empty initial list, so this field and the adapter both refer to the list
        // obtained from SensorUtils.
        gameList = SensorUtils.getInstance().getGameArrayList();
        adapter = new GameListViewAdapter();
        adapter.setNewData(gameList);
        // A span count of 2 lays the items out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initArguments() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
