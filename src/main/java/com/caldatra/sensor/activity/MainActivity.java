package com.caldatra.sensor.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import api.ApiClient;

import cn.belrovio.model.VersionEntity;
import cn.belrovio.service.UpdateAppService;
import cn.belrovio.utils.IgnoreUpdateAppUtils;
import cn.belrovio.utils.UpdateUtils;
import cn.belrovio.widget.dialogue.ApreementDialogue;
import cn.belrovio.widget.dialogue.IgnoreUpdateDialogue;
import cn.belrovio.widget.dialogue.UpdateDialogue;
import cn.belrovio.widget.view.AppShowDialog;
import cn.belrovio.widget.view.OfficalDialog;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.FragmentAdapter;
import com.caldatra.sensor.base.BaseNoSensorActivity;
import com.caldatra.sensor.fragment.MainFragment;
import com.caldatra.sensor.fragment.MineFragment;
import com.caldatra.sensor.fragment.SecondFragment;
import com.caldatra.sensor.fragment.ThirdFragment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import uischeduler.UiSchedulers;
import workscheduler.WorkSchedulers;

/**
 * The launcher: four bottom tabs (common tools, pictures and development, fun, mine) over a pager
 * of MainFragment, SecondFragment, ThirdFragment and MineFragment, and a search button in the
 * title bar that opens SearchActivity. On the first run it asks for consent; once agreed, it checks the
 * app backend for a newer version and for a notice.
 */
public class MainActivity extends BaseNoSensorActivity {

    /** Keys in the default preferences: consent given, id of the last notice shown. */
    public static final String AGREED = "agreed";
    public static final String NOTICE = "notice_id";

    public ViewPager viewPager;
    public TextView[] tabViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((TextView) findViewById(R.id.title)).setText(R.string.app_name);
        findViewById(R.id.main_search).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("SearchActivity");
            startActivity(intent);
        });

        List<Fragment> fragments = Arrays.asList(new MainFragment(), new SecondFragment(), new ThirdFragment(), new MineFragment());
        List<String> titles = Arrays.asList("常用", "图片开发", "娱乐", "我的");
        viewPager = findViewById(R.id.main_viewpager);
        // All four pages stay alive, so switching tabs keeps each page where the user left it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        tabViews = new TextView[]{findViewById(R.id.main_tab1), findViewById(R.id.main_tab2),
                findViewById(R.id.main_tab3), findViewById(R.id.main_tab4)};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setText(titles.get(i));
            tabViews[i].setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(0);
        if (preferences().getBoolean(AGREED, false)) {
            checkBackend();
        } else {
            ApreementDialogue dialogue = new ApreementDialogue(this);
            dialogue.setOnBtnClickListener(type -> {
                dialogue.dismiss();
                if (type == ApreementDialogue.ARGEE_BTN_CLICK) {
                    preferences().edit().putBoolean(AGREED, true).apply();
                    checkBackend();
                } else {
                    finish();
                }
            });
            dialogue.show();
        }
    }

    public final SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** Asks the backend for the version of this device type and for its notice; a failed request shows nothing. */
    public final void checkBackend() {
        ApiClient.service.getVersion("android").subscribeOn(WorkSchedulers.background()).observeOn(UiSchedulers.mainThread())
                .subscribe(model -> showUpdate(model.getData()), error -> { });
        ApiClient.service.loadMessage().subscribeOn(WorkSchedulers.background()).observeOn(UiSchedulers.mainThread())
                .subscribe(model -> showNotice(model.getData()), error -> { });
    }

    /**
     * A newer version than the installed one is offered, unless the user ignored it; below the minimum
     * version the prompt cannot be closed. Closing it asks whether to ignore that version.
     */
    public final void showUpdate(VersionEntity version) throws PackageManager.NameNotFoundException {
        String[] local = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.split("\\.");
        if (version == null || !UpdateUtils.isUpdate(version.getVersion().split("\\."), local)) {
            return;
        }
        boolean must = UpdateUtils.isMustUpdate(version.getMinVersion().split("\\."), local);
        if (!must && version.getVersion().equals(IgnoreUpdateAppUtils.getInstance().getVersion())) {
            return;
        }
        UpdateDialogue updateDialogue = new UpdateDialogue(this, R.style.ScheduleExitDialog);
        updateDialogue.setContent(version.getDesc());
        updateDialogue.setVersion(version.getVersion());
        updateDialogue.setCancel(must);
        updateDialogue.setOnUpdateVersionListener(v -> startService(new Intent(this, UpdateAppService.class)
                .putExtra("version", v).putExtra("url", version.getDownload())));
        updateDialogue.setOnDismissListener(d -> new IgnoreUpdateDialogue(this, version.getVersion()).show());
        updateDialogue.show();
    }

    /** A notice ({id, type, content, sure, cancel}) is shown once: type "app" in AppShowDialog, else OfficalDialog. */
    public final void showNotice(Object data) {
        if (!(data instanceof Map) || String.valueOf(((Map<?, ?>) data).get("id")).equals(preferences().getString(NOTICE, null))) {
            return;
        }
        Map<?, ?> notice = (Map<?, ?>) data;
        preferences().edit().putString(NOTICE, String.valueOf(notice.get("id"))).apply();
        String content = (String) notice.get("content");
        String sure = (String) notice.get("sure");
        String cancel = (String) notice.get("cancel");
        if ("app".equals(notice.get("type"))) {
            new AppShowDialog(this, content, sure, cancel).show();
        } else {
            new OfficalDialog(this, content, sure, cancel).show();
        }
    }

    public final void selectTab(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorPrimary : R.color.main_tab_normal));
        }
    }
}
