/*
 * Lists sensor entries gathered from five SensorUtils lists in a RecyclerView and filters them by
 * name. The search field stays hidden until a search label is tapped. allSensors holds the full
 * list and filteredSensors the current matches; the search button and the edit text's length
 * callback switch the adapter between the two. A soft-keyboard listener tracks whether the
 * keyboard is shown, and when it closes, the field is hidden and the label shown again.
 */
package com.caldatra.sensor.activity.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.SoftKeyBoardListener;
import cn.belrovio.utils.TextUtil;
import cn.belrovio.widget.CallbackEditText;
import cn.belrovio.widget.color.ColorTextViewBg;

import com.caldatra.sensor.R;
import com.caldatra.sensor.adapter.SensorPermissionListViewAdapter;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.SensorUtils;

import java.util.ArrayList;

/**
 * 权限列表页
 */
public class PermissionListActivity extends BaseActivity
{
    /**
     * Filled once from onCreate and never filtered in place, so the full list can always be
     * restored from it.
     */
    public ArrayList<SensorEntity> allSensors = new ArrayList<>();

    /**
     * Cleared and rebuilt on every filter, and cleared when the query becomes empty.
     */
    public ArrayList<SensorEntity> filteredSensors = new ArrayList<>();

    @BindView(R.id.sensorList)
    public RecyclerView recyclerView;

    @BindView(R.id.editText)
    public CallbackEditText editText;

    @BindView(R.id.searchBtn)
    public ColorTextViewBg rightBtn;
    @BindView(R.id.statusBar)
    public ConstraintLayout statusBar;
    public SensorPermissionListViewAdapter adapter;

    public Context context;
    public boolean keyboardVisible=false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_list);
        ButterKnife.bind(this);
        setupStatusBar();
        context=this;
        // The adapter must exist before setupRecyclerView hands it the full list.
        adapter=new SensorPermissionListViewAdapter();

        rightBtn.resume(true);
        loadSensors();
        setupBackButton();
        setupRecyclerView();
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int i) {
                keyboardVisible =true;
            }
            @Override
            public void keyBoardHide(int i) {
                // Closing the keyboard folds the search field back into its label even if text was
                // typed; the list keeps its last filter.
                keyboardVisible=false;
                findViewById(R.id.tvSearch).setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(rightBtn!=null){
            rightBtn.resume();
        }
    }

    public final void loadSensors()
    {
        // The five lists are appended in this order, which sets the display order; addAll does not
        // remove entries that occur in more than one list.
        allSensors.addAll(SensorUtils.getInstance().getArrayList1());
        allSensors.addAll(SensorUtils.getInstance().getArrayList2());
        allSensors.addAll(SensorUtils.getInstance().getArrayList3());
        allSensors.addAll(SensorUtils.getInstance().getArrayList4());
        allSensors.addAll(SensorUtils.getInstance().getArrayList5());
        rightBtn.setOnClickListener(v -> onRightBtnClick(v));
        editText.setLengthCallBack((length, str) -> onTextLengthChanged(length, str));
        // Tapping the label swaps it for the edit field, focuses the field and opens the keyboard.
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.tvSearch).setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.requestFocus();
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                showSoftKeyboard(context,editText);

            }
        });
    }
    public static void showSoftKeyboard(Context context, EditText editArt) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED requests the keyboard even though the user did not explicitly open it.
        imm.showSoftInput(editArt, InputMethodManager.SHOW_FORCED);
    }
    public final void setupRecyclerView()
    {
        adapter.setData(allSensors);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Matching is a case-sensitive substring test on the name: query "acc" matches
     * "accelerometer", but "Acc" does not. Both callers send an empty query down a separate path
     * that restores the full list.
     */
    public final void filterSensors(String query)
    {
        filteredSensors.clear();
        for (SensorEntity sensorInfo : allSensors)
        {
            if (sensorInfo.getName().contains(query))
            {
                filteredSensors.add(sensorInfo);
            }
        }
        adapter.updateData(filteredSensors);
    }

    private void onRightBtnClick(View view)
    {
        // When the button is pressed, non-empty text filters the list and empty text restores the
        // full list.
        String query = editText.getText().toString();
        if (!TextUtil.isEmpty(query))
        {
            filterSensors(query);
        }
        else
        {
            filteredSensors.clear();
            adapter.updateData(allSensors);
        }
    }

    private void onTextLengthChanged(int length, String text)
    {
        // Applies the same rule as the button each time the text length changes, so results update
        // while the user types.
        if (TextUtil.isEmpty(text))
        {
            filteredSensors.clear();
            adapter.updateData(allSensors);
        }
        else
        {
            filterSensors(text);
        }
    }
}
