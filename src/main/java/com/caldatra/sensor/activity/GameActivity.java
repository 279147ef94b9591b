/*
 * Shows the game list held by SensorUtils as a two-column grid. onCreate runs the base-class setup
 * and keeps the activity as the context. It then replaces gameList with the SensorUtils list,
 * creates the adapter, gives it that list and attaches it with a GridLayoutManager.
 */
package com.caldatra.sensor.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.belrovio.model.GameEntity;
import cn.belrovio.widget.CustomRecyclerView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.GameListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.SensorUtils;

import java.util.ArrayList;

public class GameActivity extends BaseActivity {
    public String tag = GameActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    public CustomRecyclerView recyclerView;

    public GameListViewAdapter gameAdapter;

    public Context activityContext;

    /**
     * Starts empty, but onCreate replaces it with the list from SensorUtils.
     */
    public ArrayList<GameEntity> gameList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        setupBackButton();
        setupTitle();
        setupStatusBar();
        activityContext = this;

        // Must run before setNewData so the adapter receives the SensorUtils list, not the initial
        // empty one.
        gameList = SensorUtils.getInstance().getGameArrayList();

        gameAdapter = new GameListViewAdapter();
        gameAdapter.setNewData(gameList);

        // Two games per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activityContext, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
