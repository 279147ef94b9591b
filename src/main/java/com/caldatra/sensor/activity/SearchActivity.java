/*
 * Lets the user search the app's sensor list by name. onCreate builds the adapter, gathers every
 * sensor from the SensorUtils lists into allSensors, and wires the search button, text callback
 * and title button, then shows all sensors in a four-column grid. Typing or pressing the search
 * button filters allSensors by name into searchResults, and empty text restores the full list. A
 * keyboard listener swaps the search field back to the title button when the keyboard hides.
 */
package com.caldatra.sensor.activity;

import com.caldatra.sensor.R;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.SoftKeyBoardListener;
import cn.belrovio.utils.TextUtil;
import cn.belrovio.widget.CallbackEditText;
import cn.belrovio.widget.color.ColorTextViewBg;

import com.caldatra.sensor.adapter.SensorCircleListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.SensorUtils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    public String tag=SearchActivity.class.getSimpleName();

    @BindView(R.id.grid_view)
    public RecyclerView recyclerView;

    @BindView(R.id.title_tv)
    public CallbackEditText editText;

    @BindView(R.id.right_button)
    public ColorTextViewBg rightBtn;

    @BindView(R.id.status_bar)
    public ConstraintLayout statusBar;

    public Context context;

    public SensorCircleListViewAdapter adapter;

    /**
     * Holds every sensor from the eight SensorUtils lists in list order; a sensor found in more
     * than one list appears more than once.
     */
    public ArrayList<SensorEntity> allSensors = new ArrayList<>();

    /**
     * Reused for each search: filter clears and refills it, then hands it to the adapter.
     */
    public ArrayList<SensorEntity> searchResults = new ArrayList<>();

    public boolean keyboardShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_layout);
        ButterKnife.bind(this);
        setupStatusBar();

        context = this;
        // Must exist before setupRecyclerView hands it allSensors; loadSensors runs in between so
        // that list is already filled.
        adapter = new SensorCircleListViewAdapter();
        rightBtn.resume(true);
        loadSensors();
        setupBackButton();
        setupRecyclerView();
        SoftKeyBoardListener.setListener(SearchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                keyboardShown = true;
            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard ends the edit: the title button comes back and the field is
                // hidden, while its text and the shown results stay as they were.
                keyboardShown = false;
                findViewById(R.id.title_btn).setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rightBtn != null) {
            rightBtn.resume();
        }
    }

    public final void loadSensors() {
        allSensors.addAll(SensorUtils.getInstance().getArrayList1());
        allSensors.addAll(SensorUtils.getInstance().getArrayList2());
        allSensors.addAll(SensorUtils.getInstance().getArrayList3());
        allSensors.addAll(SensorUtils.getInstance().getArrayList4());
        allSensors.addAll(SensorUtils.getInstance().getArrayList5());
        allSensors.addAll(SensorUtils.getInstance().getArrayList6());
        allSensors.addAll(SensorUtils.getInstance().getWikiArrayList());
        allSensors.addAll(SensorUtils.getInstance().getOtherArrayList());

        // The button and the text callback lead to the same filtering, so results update both as
        // the user types and on demand.
        rightBtn.setOnClickListener(this::onSearchClick);
        editText.setLengthCallBack(this::onLengthChanged);
        findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the title button for the edit field, focuses it and forces the keyboard
                // open.
                findViewById(R.id.title_btn).setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.requestFocus();
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                showKeyboard(context, editText);
            }
        });

    }

    public final void setupRecyclerView() {
        adapter.setSensorData(allSensors);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void onSearchClick(View view) {
        String searchText = editText.getText().toString();
        // Empty text shows all sensors again instead of filtering, so an empty search lists
        // everything.
        if (TextUtil.isEmpty(searchText)) {
            searchResults.clear();
            adapter.updateSensorData(allSensors);
            return;
        }
        filter(searchText);
    }

    private void onLengthChanged(int length, String content) {
        if (TextUtil.isEmpty(content)) {
            searchResults.clear();
            adapter.updateSensorData(allSensors);
            return;
        }
        filter(content);
    }

    public final void filter(String text) {
        searchResults.clear();
        for (SensorEntity item : allSensors) {
            // Case-sensitive substring match on the name: "Light" finds "Light Sensor", but
            // "light" does not.
            if (item.getName().contains(text)) {
                searchResults.add(item);
            }
        }
        // The adapter receives searchResults itself, so the clear at the top must come before the
        // list is refilled.
        adapter.updateSensorData(searchResults);
    }

    public static void showKeyboard(Context context,final EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        // Force the soft keyboard to show
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

}
