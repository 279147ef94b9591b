/*
 * Shows a three-column animated grid of games, preferring a list already cached in ShareAppUtils.
 * onCreate shows the cached list when it has entries and otherwise calls fetchGameList. That
 * method requests the list from ApiClient on an I/O thread, caches a non-null result and shows it
 * on the main thread. Both paths end in showGameList, and the request's Disposable is kept so
 * onDestroy can cancel it.
 */
package com.caldatra.sensor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.belrovio.model.GameEntity;
import cn.belrovio.okhttp.model.BaseModel;
import cn.belrovio.utils.GridViewAnimation;
import cn.belrovio.utils.ShareAppUtils;
import cn.belrovio.utils.sp.SharePreAnimationUtils;
import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.GameOldListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import api.ApiClient;

import io.reactivex.schedulers.Schedulers;

public class GameListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.backBtn)
    public ColorImageView backBtn;
    public GameOldListViewAdapter gameAdapter = new GameOldListViewAdapter();

    public Context activityContext;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a response that arrives after the activity
     * is gone is not delivered.
     */
    private Disposable gameListDisposable;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_old_list);

        setupTitle();
        activityContext = this;
        setupBackButton();
        // An empty cache (size 0) triggers a fetch; a fetch that returns an empty list caches it,
        // so the next launch fetches again.
        if (ShareAppUtils.getInstance().getGameList().size() == 0){
            fetchGameList();
        }else{
            showGameList(ShareAppUtils.getInstance().getGameList());
        }
    }

    public final void fetchGameList() {

        // Network work runs on the io scheduler, and results come back on the Android main thread
        // because showGameList touches views.
        ApiClient.service.getGameList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<List<GameEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        gameListDisposable = d;
                    }

                    @Override
                    public void onNext(BaseModel<List<GameEntity>> kindEntityBaseModel) {
                        // A null model or null data is ignored: nothing is cached and nothing is
                        // shown.
                        if (kindEntityBaseModel != null && kindEntityBaseModel.getData() != null) {
                            // Caching before showing lets the next onCreate skip the request.
                            ShareAppUtils.getInstance().setGameList(kindEntityBaseModel.getData());
                            showGameList(kindEntityBaseModel.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from both the cache path and the network callback; it installs the layout manager,
     * the animation and the adapter on each call.
     */
    public final void showGameList(List<GameEntity> gameList) {
        gameAdapter.setData(gameList);

        gameAdapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3));

        // The animation id is read from stored preferences and selects which
        // LayoutAnimationController GridViewAnimation returns.
        int id = SharePreAnimationUtils.getAnim(activityContext);
        LayoutAnimationController animationController = GridViewAnimation.getFastestAnimationController(id);
        recyclerView.setLayoutAnimation(animationController);
        recyclerView.setAdapter(gameAdapter);
    }

    @Override
    public void onDestroy() {
        // Null when the grid was filled from the cache and no request was made.
        if (gameListDisposable != null) {
            gameListDisposable.dispose();
        }
        super.onDestroy();
    }
}
