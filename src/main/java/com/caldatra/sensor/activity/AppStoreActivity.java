/*
 * Shows a list of apps in a RecyclerView, using the list held by the shared ShareAppUtils instance
 * when it has entries and otherwise fetching it through ApiClient. The fetch runs on a background
 * scheduler and delivers on the main thread. There, onNext hands the data through showAppList to
 * populateList and then stores it with setAppList, whose contents the size check in onCreate
 * reads. The subscription handle captured in onSubscribe is disposed in onDestroy. populateList
 * depends on the Context field, which onCreate assigns before either branch runs.
 */
package com.caldatra.sensor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.belrovio.model.AppEntity;
import cn.belrovio.okhttp.model.BaseModel;
import cn.belrovio.utils.GridViewAnimation;
import cn.belrovio.utils.ShareAppUtils;
import cn.belrovio.utils.sp.SharePreAnimationUtils;
import cn.belrovio.widget.color.ColorImageView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.AppListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;

import java.util.List;

import observer.BaseObserver;

import uischeduler.UiSchedulers;

import subscription.SubscriptionHandle;

import api.ApiClient;

import workscheduler.WorkSchedulers;

public class AppStoreActivity extends BaseActivity{

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.titleTv)
    public TextView titleView;

    public AppListViewAdapter adapter = new AppListViewAdapter();
    @BindView(R.id.backBtn)
    public ColorImageView backBtn;
    public Context Context;
    /**
     * Stays null when onCreate takes the cached branch, because loadAppList never subscribes in
     * that case.
     */
    private SubscriptionHandle appListHandle;

    public final void loadAppList() {
        ApiClient.service.getAppList()
                .subscribeOn(WorkSchedulers.background())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseModel<List<AppEntity>>>() {
                    @Override
                    public void onSubscribe(SubscriptionHandle d) {
                        appListHandle = d;
                    }

                    @Override
                    public void onNext(BaseModel<List<AppEntity>> model) {
                        // A null model or null data leaves the list empty and skips storing
                        // anything in the shared instance.
                        if (model != null && model.getData() != null) {
                            showAppList(AppStoreActivity.this, model.getData());
                            ShareAppUtils.getInstance().setAppList(model.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The null check covers activities that showed the cached list and so never started a
        // request.
        if (appListHandle != null) {
            appListHandle.dispose();
        }
        super.onDestroy();
    }

    /**
     * Replaces the adapter's data before attaching it. An empty list gives an empty view rather
     * than an error.
     */
    public final void populateList(List<AppEntity> dataList) {


        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(new LinearLayoutManager(Context));
        // The stored animation setting picks which controller GridViewAnimation returns, so the
        // list's entry animation follows that preference.
        int anim = SharePreAnimationUtils.getAnim(Context);
        LayoutAnimationController fastAnimationController = GridViewAnimation.getFastAnimationController(anim);
        recyclerView.setLayoutAnimation(fastAnimationController);
        recyclerView.setAdapter(adapter);

    }

/**
 * Lets the anonymous observer reach populateList through the outer activity. The raw List is
 * passed on unchecked.
 */
public static void showAppList(AppStoreActivity activity, List arrayList) {
    activity.populateList(arrayList);
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appstore);
        titleView.setText(R.string.title_app_store);
        // Must be assigned before populateList runs on the cached path, since that method builds
        // the layout manager and reads the animation preference with this field.
        Context = this;

        setupBackButton();

        // Use the cached list if there is one, otherwise fetch it from the server
        if (ShareAppUtils.getInstance().getAppList().size() == 0) {
            loadAppList();
        } else {
            populateList(ShareAppUtils.getInstance().getAppList());
        }

    }
}
