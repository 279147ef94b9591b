/*
 * Opens the main screen, goes to its third tab, and for each of two buttons in ThirdFragment finds
 * the list fragment it shows. tapAll then taps every tile there in turn. For each started intent,
 * the test checks that the asset it names exists, that WikiWebViewActivity loads that exact URL,
 * and that the order of pages equals the expected list. The search test types a query into the
 * search screen and expects exactly one tile, one that opens the matching page.
 */
package com.caldatra.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatra.sensor.activity.MainActivity;
import com.caldatra.sensor.activity.WikiWebViewActivity;
import com.caldatra.sensor.fragment.ThirdFragment;
import com.caldatra.sensor.fragment.third.EightFragment;
import com.caldatra.sensor.fragment.third.NineFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 百科 and 趣味 tiles of the 娱乐 tab, and search, open their pages from the app's packed assets. */
@RunWith(RobolectricTestRunner.class)
public class WebToolTilesTest {

    @Before
    public void setUp() throws Exception {
        Catalog.signGenuine();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyWikiAndFunTileOpensItsPackedPage() throws Exception {
        // Tab of the 娱乐 page, its list, the folder of its pages, and the pages of its tiles in order.
        Object[][] tabs = {
            {R.id.type_tv2, NineFragment.class, "wiki/", new String[]{"daoshuri/index.html", "ershisijieqi/index.html", "fadingjiejiari/index.html",
                "jiaotongbiaozhi/index.html", "jiehunjinianri/index.html", "lishichaodai/index.html", "qichebiaozhidaquan/index.html",
                "shijiegeguoshoudu/index.html", "shilijiance/indexl.html", "shilijiance/index.html"}},
            {R.id.type_tv3, EightFragment.class, "other/", new String[]{"dianjita/index.html", "jiazigu/index.html", "dianzimuyu/index.html",
                "fuhaodaquan/index.html", "guichuzifushengcheng/index.html", "hanshuhuitu/index.html", "logoshengcheng/index.html",
                "secaiminganduceshi/index.html", "suijimimashengchengqi/index.html", "wenbenchayibijiao/index.html",
                "zishutongji/index.html", "translate/transfan.html", "jintianchishenme/index.html"}}};
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Catalog.click(main, R.id.main_tab3);
        // child returns the first fragment of that class and fails the test if there is none.
        ThirdFragment third = child(main.getSupportFragmentManager().getFragments(), ThirdFragment.class);
        for (Object[] tab : tabs) {
            third.rootView.findViewById((Integer) tab[0]).performClick();
            // Lets the tab switch finish its fragment work, so the child fragment is in the
            // manager.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = child(third.getChildFragmentManager().getFragments(), (Class<? extends Fragment>) tab[1]);
            List<String> opened = new ArrayList<>();
            for (Intent intent : tapAll(page.getView().findViewById(R.id.recycler_view), main)) {
                String url = intent.getStringExtra("web_view_extra_url");
                opened.add(url.replace("file:///android_asset/" + tab[2], ""));
                // Opening the asset throws if the page is not packed, which fails the test; the
                // stream is closed at once.
                RuntimeEnvironment.getApplication().getAssets().open(url.replace("file:///android_asset/", "")).close();
                WikiWebViewActivity web = Robolectric.buildActivity(WikiWebViewActivity.class, intent).setup().get();
                assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
            // Both count and order must match exactly.
            assertEquals(List.of((String[]) tab[3]), opened);
        }
    }

    @Test
    public void searchOpensAFunToolOnItsOwnPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Catalog.click(main, R.id.main_search);
        android.app.Activity search = Catalog.start(shadowOf(main).getNextStartedActivity()).visible().get();
        Catalog.click(search, R.id.title_btn);
        ((android.widget.EditText) search.findViewById(R.id.title_tv)).setText("字数");
        // Pressing right_button after the text is set runs the search, which fills grid_view.
        Catalog.click(search, R.id.right_button);
        List<Intent> opened = tapAll(search.findViewById(R.id.grid_view), search);
        assertEquals(1, opened.size());
        assertEquals("file:///android_asset/other/zishutongji/index.html", opened.get(0).getStringExtra("web_view_extra_url"));
    }

    private static <T> T child(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        // Thrown as an AssertionError, so a missing fragment reads as a test failure.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps each tile of the grid in turn and returns the screens they start. */
    private static List<Intent> tapAll(RecyclerView grid, android.app.Activity activity) {
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Scrolling, idling and a fresh measure and layout bind a view holder for position i,
            // even in a grid taller than the 800-pixel window.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 800);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            // Positions that have no holder, or no rl view, are skipped and add no intent; the
            // callers' exact comparisons catch a shortfall.
            if (holder == null || holder.itemView.findViewById(R.id.rl) == null) {
                continue;
            }
            holder.itemView.findViewById(R.id.rl).performClick();
            // Reading the next started intent consumes it, so each tile is checked against only
            // the screen it started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertTrue("tile " + i, intent != null && WikiWebViewActivity.class.getName().equals(intent.getComponent().getClassName()));
            started.add(intent);
        }
        return started;
    }
}
