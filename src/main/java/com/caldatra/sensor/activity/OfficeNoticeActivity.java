/*
 * Shows the text of the raw notice resource and animates a wave progress view toward a target
 * derived from the combined size of eight SensorUtils lists. onCreate loads the text, finds the
 * progress views and posts the first message. progressHandler then re-posts itself every 10 ms,
 * raising progress by one until the target is reached, and then writes the tool count to
 * progressLabel.
 */
package com.caldatra.sensor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import cn.belrovio.widget.WaveProgressView;

import com.caldatra.sensor.R;
import com.caldatra.sensor.base.BaseActivity;
import com.caldatra.sensor.utils.SensorUtils;

import java.io.InputStream;

/**
 * 通知
 *
 */
public class OfficeNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_view)
    public TextView textView;
    //定义编码
    public String charsetName = "utf-8";
    public WaveProgressView progressView;
    public TextView progressLabel;
    public TextView stageOneText;
    public TextView stageTwoText;
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            float progress = progressView.getProgress();
            // Sum of all eight lists, recomputed on every tick, so the lists changing
            // mid-animation move the target.
            int all=SensorUtils.getInstance().getArrayList1().size() + SensorUtils.getInstance().getArrayList2().size() + SensorUtils.getInstance().getArrayList3().size() + SensorUtils.getInstance().getArrayList4().size() + SensorUtils.getInstance().getArrayList5().size() + SensorUtils.getInstance().getArrayList6().size() + SensorUtils.getInstance().getWikiArrayList().size() + SensorUtils.getInstance().getOtherArrayList().size();
            // The target is all*100/150 in integer math: 150 tools gives 100, 120 tools stops at
            // 80 (12000/150), and no tools gives 0, so the first tick finishes at once.
            if(progress>=all*100/150){
                progressLabel.setText(" 扫描完成！ 工具数：" + all + "  完成" + (int) progress + "%");
            }else {
                progressView.setProgress(progress + 1);
                progressView.setText((progress + 1) + "%");
                progressHandler.sendEmptyMessageDelayed(0, 10);
            }
        }
    };


    /**
     * Sizes the buffer from available(), fills it with one read call and decodes it with
     * charsetName; on any exception the trace is printed and the empty initial result is returned.
     */
    public String readRawText() {
        String result = "";
        try {
            InputStream in;
            in = this.getResources().openRawResource(R.raw.notice);
            //获取文件的字节数
            int lenght = in.available();
            //创建byte数组
            byte[] buffer = new byte[lenght];
            //将文件中的数据读到byte数组中
            in.read(buffer);
            result = new String(buffer, charsetName);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.officenotice_info);
        setupBackButton();
        setupTitle();
        textView.setText(readRawText());
        progressView = findViewById(R.id.progressView);
        progressView.setProgress(0);
        // The first tick is 100 ms away, so progressLabel, assigned below, is set before the
        // handler reads it.
        progressHandler.sendEmptyMessageDelayed(0, 100);
        progressLabel = findViewById(R.id.tv_label);
        stageOneText = findViewById(R.id.tv_stage_1);
        stageOneText.setText("第一阶段：集成100个小工具已经完成");
        stageTwoText = findViewById(R.id.tv_stage_2);
        stageTwoText.setText("第二阶段：集成150个小工具");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the queued tick so the self-reposting loop ends with the activity.
        progressHandler.removeMessages(0);
        progressHandler = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event goes to onBackPressed and is consumed; repeats from a held
        // key fall through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
