/*
 * Shows a device information screen: fixed facts such as brand, model, OS version, root state,
 * storage, RAM, CPU frequency, screen size and resolution, plus live battery, RAM and storage
 * gauges. initView2 binds the views, registers batteryReceiver and fills the fixed texts through
 * initView. Each battery broadcast stores the level and scale and posts message 0 to
 * batteryHandler. The handler refreshes the RAM and storage gauges, recomputes batteryPercent in
 * updateBatteryBar, and then writes the battery text and circle. Tapping the battery area stores a
 * battery SensorEntity and starts the activity for the "BatteryActivity" action, and onDestroy
 * unregisters the receiver.
 */
package com.caldatra.sensor.fragment.mine;

import com.caldatra.sensor.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.widget.CustomCircleBar;

import com.caldatra.sensor.base.LazyLoadFragment;
import com.caldatra.sensor.utils.PhoneUtils;
import com.caldatra.sensor.utils.SensorUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PhoneFragment extends LazyLoadFragment {
    public String tag2 = PhoneFragment.class.getSimpleName();
    public View rootView;

    @BindView(R.id.phone_battery_bar)
    public CustomCircleBar batterBar;
    @BindView(R.id.phone_memory_bar)
    public CustomCircleBar memoryBar;
    @BindView(R.id.phone_rom_bar)
    public CustomCircleBar romBar;

    @BindView(R.id.phone_battery_tv)
    public TextView batteryTv;
    @BindView(R.id.phone_memory_tv)
    public TextView memoryTv;
    @BindView(R.id.phone_rom_tv)
    public TextView romTv;
    @BindView(R.id.phone_tv1)
    public TextView phoneTv1;
    @BindView(R.id.phone_tv2)
    public TextView phoneTv2;
    @BindView(R.id.phone_tv3)
    public TextView phoneTv3;
    @BindView(R.id.phone_tv4)
    public TextView phoneTv4;
    @BindView(R.id.phone_tv5)
    public TextView phoneTv5;
    @BindView(R.id.phone_tv6)
    public TextView phoneTv6;

    public Context context;
    /**
     * Width in pixels of a full battery fill, recomputed on each update from the white battery
     * image.
     */
    public double barWidth;
    /**
     * Raw level and scale from the last battery broadcast, and the whole percent derived from them
     * in updateBatteryBar; all three are 0 until the first broadcast arrives.
     */
    public int batteryLevel;
    public int batteryScale;
    public int batteryPercent;


    //监听电池的广播
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {


                //获取当前电量
                batteryLevel = intent.getIntExtra("level", 0);//获得当前电量
                //电量的总刻度
                batteryScale = intent.getIntExtra("scale", 100);//得到电量的总刻度

                // The view work is handed to batteryHandler instead of being done here; the
                // handler runs on the looper of the thread that created the fragment.
                batteryHandler.sendEmptyMessage(0);

            }
        }
    };

    public Handler batteryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 0 is the only message handled; any other value is ignored.
            if (msg.what == 0) {
                updateMemoryInfo();
                // Must run before batteryPercent is read below, because updateBatteryBar is where
                // the percent is recomputed; if the scale is 0, the previous percent is shown
                // again.
                updateBatteryBar();
                int level = batteryPercent;
                batteryTv.setText("电池电量" + level + "%");
                batterBar.setPercent(level);
                batterBar.setCustomText(+level + "%");
            }

        }
    };

    @Override
    public void initView2(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        ButterKnife.bind(this,rootView);

        context = getActivity();
        if (context != null) {
            // Battery change is a sticky broadcast, so the receiver gets the current state shortly
            // after this call as well as every later change; it is registered on the activity to
            // match the unregister in onDestroy.
            context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }

        // Fixed device facts are filled once here; only the battery, RAM and storage gauges are
        // refreshed later by the handler.
        initView();

        rootView.findViewById(R.id.phone_battery_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBatteryActivity();
            }
        });

    }

    // 更新电池蓄电池状态显示等信息
    public final void updateBatteryBar() {

        ImageView whiteBatUv = rootView.findViewById(R.id.phone_white_bat);

        // 87% of the white battery image's width is taken as the full-charge fill width; getWidth
        // returns 0 before the image has been laid out, which gives a zero-width fill.
        barWidth = whiteBatUv.getWidth() * 0.87;

        TextView batText = rootView.findViewById(R.id.phone_bat_text);

        ImageView batUv = rootView.findViewById(R.id.phone_bat_uv);

        // Guards the two divisions below against a zero scale.
        if (batteryScale == 0) return;

        // 计算当前电池电量百分比
        batteryPercent = (batteryLevel * 100 / batteryScale);

        batText.setText(batteryPercent + "%");

        LinearLayoutCompat.LayoutParams barParams1 = ( LinearLayoutCompat.LayoutParams) batUv.getLayoutParams();

        // This is done in double arithmetic: with a 200 px image, barWidth is 174.0, and a level
        // of 45 on a scale of 100 gives (int) 78.3 = 78 px. The cast assumes the image sits in a
        // LinearLayoutCompat.
        barParams1.width = (int) (barWidth * batteryLevel / batteryScale);

        batUv.setLayoutParams(barParams1);

    }

    public final void openBatteryActivity() {
        // The entity is stored in the shared SensorUtils instance before the start, and the
        // activity is then resolved by its action string alone.
        SensorUtils.getInstance().setSensorEntity(new SensorEntity(3, R.mipmap.battery,"电池", "BatteryActivity",0,1, "",0,0,""));
        Intent intent = new Intent();
        intent.setAction("BatteryActivity");
        getActivity().startActivity(intent);
    }

    public final void updateMemoryInfo() {

        // Byte counts are divided by 1024^3 and rounded up to one decimal by formatCeiling; the
        // first PhoneUtils value is labelled the total and the second the available amount.
        memoryTv.setText("运行内存："+formatCeiling((double)PhoneUtils.getMemoryInfo()/(1024*1024*1024))+"G\n可用内存："+formatCeiling((double)PhoneUtils.getMemorySize(context)/(1024*1024*1024))+"G");
        // The gauge shows the used share: a total of 8 GiB with 3 GiB available gives (8 - 3) *
        // 100 / 8 = 62.5, which the cast cuts to 62.
        memoryBar.setPercent((int)(((PhoneUtils.getMemoryInfo()- PhoneUtils.getMemorySize(context))*100)/ PhoneUtils.getMemoryInfo()));
        memoryBar.setCustomText(+(int)(((PhoneUtils.getMemoryInfo()- PhoneUtils.getMemorySize(context))*100)/ PhoneUtils.getMemoryInfo())+"%");

        PhoneUtils.RomInfo romInfo = PhoneUtils.getRomInfo();

        romTv.setText("存储空间："+formatCeiling((double)romInfo.getTotal()/(1024*1024*1024))+"G\n可用容量："+formatCeiling((double)romInfo.getAvalible()/(1024*1024*1024))+"G");
        // The same used-share formula is applied to storage, taken from one RomInfo snapshot so
        // that total and available come from the same reading.
        romBar.setPercent((int)((romInfo.getTotal()-romInfo.getAvalible())*100/romInfo.getTotal()));
        romBar.setCustomText(+(int)((romInfo.getTotal()-romInfo.getAvalible())*100/romInfo.getTotal())+"%");

    }

    public final void initView() {

        PhoneUtils.RomInfo romInfo = PhoneUtils.getRomInfo();

        phoneTv1.setText("手机品牌："+ PhoneUtils.getDeviceBrand()
                + "    手机型号："+PhoneUtils.getSystemModel());

        // The label and the version source depend on whether the device reports HarmonyOS.
        if (PhoneUtils.isHarmonyOs()){
            phoneTv2.setText("鸿蒙："+PhoneUtils.getHarmonyVersion() + "    是否root："+ PhoneUtils.isSystemRoot());
        }else{
            phoneTv2.setText("安卓系统："+PhoneUtils.getOSVersion() + "    是否root："+ PhoneUtils.isSystemRoot());
        }

        phoneTv3.setText("存储空间："+formatCeiling((double)romInfo.getTotal()/(1024*1024*1024))+"G    "
                +"运行内存："+formatCeiling((double)PhoneUtils.getMemoryInfo()/(1024*1024*1024))+"G    ");

        PhoneUtils.Screen screen = PhoneUtils.getScreen(getActivity());

        // A "0" from either the maximum or the minimum frequency hides the frequency line and
        // shows the CPU tip instead.
        if (PhoneUtils.getCpuFreq(true).equalsIgnoreCase("0")
                ||PhoneUtils.getCpuFreq(false).equalsIgnoreCase("0")){
            phoneTv4.setVisibility(View.GONE);
            rootView.findViewById(R.id.phone_cpu_tip).setVisibility(View.VISIBLE);
        }else{
            // Both values are parsed as integers and divided by 1000 with truncation before being
            // formatted into the string resources; for example, "2841600" becomes 2841.
            phoneTv4.setText(getString(R.string.cpu_max_freq, Integer.parseInt(PhoneUtils.getCpuFreq(true))/1000)
                    +"    "+getString(R.string.cpu_min_freq,Integer.parseInt(PhoneUtils.getCpuFreq(false))/1000));
        }

        phoneTv5.setText("屏幕尺寸："+ formatFloor(PhoneUtils.getPhysicsScreenSize(context))+"寸   " +
                "像素密度："+ screen.getDpi() +"    ");

        // Height is written before width.
        phoneTv6.setText("手机分辨率："+screen.getHeight()+"x"+screen.getWidth()+"  cpu："+ PhoneUtils.getCpuNumber()+"核");

        // Fills the RAM and storage gauges right away instead of waiting for the first battery
        // message.
        updateMemoryInfo();

    }

    public static String formatCeiling(double num){
        // new BigDecimal(double) keeps the double's exact binary value, so rounding acts on that
        // value: 5.62 becomes "5.7" and 3.0 stays "3.0".
        BigDecimal bd = new BigDecimal(num);
        return  bd.setScale(1,RoundingMode.CEILING).toString();
    }

    public static String formatFloor(double num){
        // Rounds down to one decimal on the exact binary value: 6.3 is stored just below 6.3, so
        // it floors to "6.2", while 6.39 gives "6.3".
        BigDecimal bd = new BigDecimal(num);
        return  bd.setScale(1,RoundingMode.FLOOR).toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity()!=null){
            // Undoes the registration made in initView2.
            getActivity().unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone;
    }

    @Override
    public void initArguments() {

    }

    @Override
    public void initData() {

    }

}
