/*
 * Checks that every tile under the launcher's game tab opens its bundled HTML game correctly. The
 * test signs the catalog, starts MainActivity, switches to the third tab and its game list, and
 * finds the GameFragment's RecyclerView. For each entry of GAMES in turn, it lays out the tile,
 * checks its name and clicks it. It then builds GameWebViewActivity from the captured intent and
 * checks its URL, title and orientation. Finally it opens the asset, to show that the page is
 * packed in the app.
 */
package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatra.sensor.activity.GameWebViewActivity;
import com.caldatra.sensor.activity.MainActivity;
import com.caldatra.sensor.fragment.ThirdFragment;
import com.caldatra.sensor.fragment.third.GameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 娱乐 → 小游戏 of the launcher: every tile opens its packed game page in its orientation. */
@RunWith(RobolectricTestRunner.class)
public class GameTilesTest {
    /** name:dir of each tile in order; * marks a landscape game. */
    private static final String GAMES = "0hh1:0hh1 2048:2048 保护堆芯:baohuduixin 逗猫:doumao 躲避小球:duobixiaoqiu* "
            + "飞机躲避障碍:feijiduobizhangai* 盖楼:gaitalou 过桥:guoqiao 黑白棋:heibaiqi 见缝插针:jianfengchazhen "
            + "恐龙快跑:konglongkuaipao 魔方:mofang 切积木:qiejimu 贪吃蛇:tanchishe 喂青蛙:weiqingwa 像素鸟:xiangsuniao "
            + "旋转六边形:xuanzhuanliubianxing 一个也不能死:yigedoubunengsi 纸牌记忆游戏:zhipaijiyiyouxi 投骰子:zhitouzi 最强眼力:zuiqiangyanli";

    @Test
    public void everyTileOpensItsPackedPageInItsOrientation() throws Exception {
        Catalog.signGenuine();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Catalog.click(main, R.id.main_tab3);
        // The third tab's fragment is expected at index 2 of the activity's fragment list.
        ThirdFragment third = (ThirdFragment) main.getSupportFragmentManager().getFragments().get(2);
        Catalog.click(main, R.id.type_tv1);
        RecyclerView list = null;
        // The loop keeps the last GameFragment among the child fragments. If there is none, list
        // stays null and the next use of it fails the test.
        for (Fragment f : third.getChildFragmentManager().getFragments()) {
            if (f instanceof GameFragment) {
                list = ((GameFragment) f).recyclerView;
            }
        }
        String[] games = GAMES.split(" ");
        // The adapter must hold exactly as many items as GAMES has entries: 21, in the same order.
        assertEquals(games.length, list.getAdapter().getItemCount());
        for (int i = 0; i < games.length; i++) {
            String name = games[i].split(":")[0];
            // The star only marks orientation, so it is removed before the name is used as a
            // directory.
            String dir = games[i].split(":")[1].replace("*", "");
            list.scrollToPosition(i);
            // Robolectric does not lay out on its own, so a 480×800 measure and layout pass is
            // forced after scrolling. Without it, the view holder for position i may not exist and
            // the lookup below would return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            View tile = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(name, ((TextView) tile.findViewById(R.id.name)).getText().toString());
            tile.findViewById(R.id.root_layout).performClick();
            // Clicking a tile only queues the launch intent, which the shadow hands back here.
            Intent intent = shadowOf(main).getNextStartedActivity();
            String path = "game/" + dir + "/index.html";
            assertEquals("file:///android_asset/" + path, intent.getStringExtra("web_view_extra_url"));
            GameWebViewActivity game = Robolectric.buildActivity(GameWebViewActivity.class, intent).setup().get();
            // For example, 躲避小球:duobixiaoqiu* must request landscape, while 0hh1:0hh1 must request
            // portrait.
            assertEquals(games[i].endsWith("*") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    game.getRequestedOrientation());
            assertEquals(name, game.titleTv.getText().toString());
            assertEquals("file:///android_asset/" + path, shadowOf(game.webView).getLastLoadedUrl());
            // open throws if the path is not packed under assets, so this line fails the test for
            // a missing page.
            game.getAssets().open(path).close();
        }
    }
}
