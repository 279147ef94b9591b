/*
 * Builds, once per process, a fixed catalogue of tool entries grouped into several lists, plus a
 * lookup from activity class simple name to icon resource, and hands them out through one shared
 * instance. getInstance creates that instance on its first call, and the private constructor fills
 * every list and the map in a single pass, so the data is complete from then on. The getters
 * return the stored collections themselves, so a change made by one caller is seen by every other
 * caller. getMineArrayList is the exception: it rebuilds its list from ShareMyToolUtils on each
 * call. A single SensorEntity slot can also be stored and read back.
 */
package com.caldatra.sensor.utils;

import cn.belrovio.model.GameEntity;
import cn.belrovio.model.SensorEntity;
import cn.belrovio.widget.utils.LogUtils;

import com.caldatra.sensor.R;
import com.caldatra.sensor.activity.CalendarActivity;
import com.caldatra.sensor.activity.DateCalculatorActivity;
import com.caldatra.sensor.activity.DayNewsActivity;
import com.caldatra.sensor.activity.LedScreenActivity;
import com.caldatra.sensor.activity.QRCodeActivityWithLogo;
import com.caldatra.sensor.activity.QrCodeActivity;
import com.caldatra.sensor.activity.RulerActivity;
import com.caldatra.sensor.activity.RulerSecondActivity;
import com.caldatra.sensor.activity.WikiWebViewActivity;
import com.caldatra.sensor.activity.calculate.AreaConversionActivity;
import com.caldatra.sensor.activity.calculate.BMICalculateActivity;
import com.caldatra.sensor.activity.calculate.CalcActivity;
import com.caldatra.sensor.activity.calculate.DecimalConversionActivity;
import com.caldatra.sensor.activity.calculate.ExchangeRateConversionActivity;
import com.caldatra.sensor.activity.calculate.LengthConversionActivity;
import com.caldatra.sensor.activity.calculate.RelativesCallCalculatorActivity;
import com.caldatra.sensor.activity.calculate.SpeedConversionActivity;
import com.caldatra.sensor.activity.calculate.StandardCalculatorActivity;
import com.caldatra.sensor.activity.calculate.TemperatureConversionActivity;
import com.caldatra.sensor.activity.calculate.TimeConversionActivity;
import com.caldatra.sensor.activity.calculate.VolumeConversionActivity;
import com.caldatra.sensor.activity.calculate.WeightConversionActivity;
import com.caldatra.sensor.activity.calculate.WordFigureConversionActivity;
import com.caldatra.sensor.activity.car.ChangeVoiceActivity;
import com.caldatra.sensor.activity.develop.Base64Activity;
import com.caldatra.sensor.activity.develop.CaculateRatesActivity;
import com.caldatra.sensor.activity.develop.ConversionActivity;
import com.caldatra.sensor.activity.develop.MorseCodeActivity;
import com.caldatra.sensor.activity.develop.MorseCodeActivity2;
import com.caldatra.sensor.activity.develop.RC4Activity;
import com.caldatra.sensor.activity.develop.RadixChangeActivity;
import com.caldatra.sensor.activity.develop.TranscodingActivity;
import com.caldatra.sensor.activity.develop.Utf8Activity;
import com.caldatra.sensor.activity.develop.WebCodeActivity;
import com.caldatra.sensor.activity.gpuimage.GpuCameraActivity;
import com.caldatra.sensor.activity.gpuimage.GpuImageActivity;
import com.caldatra.sensor.activity.gpuimage.MagicCameraActivity;
import com.caldatra.sensor.activity.gpuimage.MagicImageActivity;
import com.caldatra.sensor.activity.normal.ExtractAudioActivity;
import com.caldatra.sensor.activity.normal.IdiomActivity;
import com.caldatra.sensor.activity.normal.RandomArticleActivity;
import com.caldatra.sensor.activity.normal.RelativeActivity;
import com.caldatra.sensor.activity.normal.RubbishActivity;
import com.caldatra.sensor.activity.picture.ColorPictureActivity;
import com.caldatra.sensor.activity.picture.DoodleActivity;
import com.caldatra.sensor.activity.picture.DrawActivity;
import com.caldatra.sensor.activity.picture.GifActivity;
import com.caldatra.sensor.activity.picture.PictureBlurActivity;
import com.caldatra.sensor.activity.picture.PictureColorActivity;
import com.caldatra.sensor.activity.picture.PictureCompressActivity;
import com.caldatra.sensor.activity.picture.PictureGreyActivity;
import com.caldatra.sensor.activity.picture.PictureHideActivity;
import com.caldatra.sensor.activity.picture.PictureLowPolyActivity;
import com.caldatra.sensor.activity.picture.PictureNineActivity;
import com.caldatra.sensor.activity.picture.PicturePixelActivity;
import com.caldatra.sensor.activity.picture.PictureSketchActivity;
import com.caldatra.sensor.activity.picture.PictureTextActivity;
import com.caldatra.sensor.activity.picture.PictureWaterActivity;
import com.caldatra.sensor.activity.picture.RotateActivity;
import com.caldatra.sensor.activity.sensor.CompassActivity;
import com.caldatra.sensor.activity.sensor.CompassSecondActivity;
import com.caldatra.sensor.activity.sensor.FlashLightActivity;
import com.caldatra.sensor.activity.sensor.GravityBallActitity;
import com.caldatra.sensor.activity.sensor.LightActivity;
import com.caldatra.sensor.activity.sensor.MagneticActivity;
import com.caldatra.sensor.activity.sensor.MetalDetectionActivity;
import com.caldatra.sensor.activity.sensor.MirrorActivity;
import com.caldatra.sensor.activity.sensor.PlumbActivity;
import com.caldatra.sensor.activity.sensor.ProtractorSecondActivity;
import com.caldatra.sensor.activity.sensor.SoundCleanActivity;
import com.caldatra.sensor.activity.sensor.ZoomActivity;
import com.caldatra.sensor.activity.special.FmodSoundActivity;
import com.caldatra.sensor.activity.tools.BatteryActivity;
import com.caldatra.sensor.activity.tools.ClockActivity;
import com.caldatra.sensor.activity.tools.GithubAddressMainActivity;
import com.caldatra.sensor.activity.tools.HtmlGetMainActivity;
import com.caldatra.sensor.activity.tools.IdCardCheckActivity;
import com.caldatra.sensor.activity.tools.IpSiteActivity;
import com.caldatra.sensor.activity.tools.LevelActivity;
import com.caldatra.sensor.activity.tools.LevelSecondActivity;
import com.caldatra.sensor.activity.tools.PhoneAttributionActivity;
import com.caldatra.sensor.activity.tools.ProtractorActivity;
import com.caldatra.sensor.activity.tools.ScreenActivity;
import com.caldatra.sensor.activity.tools.SoundActivity;
import com.caldatra.sensor.activity.tools.WeatherActivity;
import com.caldatra.sensor.photo.AvatarActivity;
import com.caldatra.sensor.photo.LightWallpaperActivity;
import com.caldatra.sensor.photo.WallpaperVerticalActivity;
import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All data lives in instance fields of the singleton; only the instance reference is static, so
 * every access goes through getInstance first.
 */
public class SensorUtils {
    /**
     * Null until the first getInstance call, assigned only while holding the class lock there, and
     * never cleared afterwards.
     */
    private static SensorUtils instance;
    /**
     * One shared slot, null until setSensorEntity stores a value; because the object is a
     * singleton, whatever any caller set last is what every later getSensorEntity call returns.
     */
    private SensorEntity sensorEntity;
    /**
     * Resolves to "SensorUtils" and is used only as the log tag in getMineArrayList.
     */
    private String TAG = SensorUtils.class.getSimpleName();
    /**
     * Lists keep insertion order, so the order of the add calls in the constructor is the order
     * callers see when they iterate.
     */
    private ArrayList<SensorEntity> arrayList1 = new ArrayList<>();
    private ArrayList<SensorEntity> arrayList2 = new ArrayList<>();
    private ArrayList<SensorEntity> arrayList3 = new ArrayList<>();
    private ArrayList<SensorEntity> arrayList4 = new ArrayList<>();
    private ArrayList<SensorEntity> arrayList5 = new ArrayList<>();
    private ArrayList<SensorEntity> arrayList6 = new ArrayList<>();
    private ArrayList<SensorEntity> arrayList99 = new ArrayList<>();
    /**
     * Filled with 21 games whose first argument runs from 0 to 20 in add order, so for this list
     * that number equals the entry's index; reordering or removing an add breaks that match.
     */
    private ArrayList<GameEntity> gameArrayList = new ArrayList<>();
    private ArrayList<SensorEntity> wikiArrayList = new ArrayList<>();
    private ArrayList<SensorEntity> otherArrayList = new ArrayList<>();
    /**
     * Reused across calls: getMineArrayList clears and refills this same object rather than
     * creating a new list.
     */
    private ArrayList<SensorEntity> mineArrayList = new ArrayList<>();

    /**
     * Keyed by Class.getSimpleName(), the same string the list entries carry in their fourth
     * argument, so an entry's name can be used directly to fetch its icon resource id. HashMap.get
     * returns null for a name with no key, such as WikiWebViewActivity, which many entries share,
     * so callers must handle that null before unboxing to int.
     */
    private HashMap<String, Integer> bitmapHash = new HashMap<>();


    /**
     * Private so that only getInstance creates the object; all lists and the map are filled
     * eagerly here, so the whole cost is paid by whichever thread first calls getInstance.
     */
    private SensorUtils() {
        // Each entry passes, in order, an int, an icon resource, a title, the activity's simple
        // name, two ints, a string, two more ints and a trailing string; the trailing string is
        // empty for every entry naming an activity other than WikiWebViewActivity, and holds a
        // relative HTML path for those that do. The leading int is not unique within a list, since
        // 3 appears on several entries here, so entries are told apart by activity name rather
        // than by that number.
        arrayList1.add(new SensorEntity(1, R.drawable.compass, "指南针(黑)", CompassActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(2, R.drawable.light, "光线传感器", LightActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(3, R.drawable.sound, "分贝仪", SoundActivity.class.getSimpleName(), 1, 1, "4", 0, 0, ""));
        arrayList1.add(new SensorEntity(4, R.drawable.ball, "重力传感器", GravityBallActitity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(5, R.drawable.magnetic_field, "磁力传感器", MagneticActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(6, R.drawable.direct, "方向传感器", LevelActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(7, R.drawable.compass_second, "指南针(白)", CompassSecondActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(8, R.drawable.level, "水平仪", LevelSecondActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(9, R.drawable.metal_detection, "金属探测器", MetalDetectionActivity.class.getSimpleName(), 1, 1, "0", 0, 0, ""));
        // From here to the end of this list the fifth argument is 0, while the nine entries above
        // all pass 1.
        arrayList1.add(new SensorEntity(14, R.mipmap.fullscreen, "屏幕检测", ScreenActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(3, R.mipmap.battery, "电池", BatteryActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList1.add(new SensorEntity(3, R.mipmap.plumb, "铅锤", PlumbActivity.class.getSimpleName(), 0, 1, "3", 0, 0, ""));
        arrayList1.add(new SensorEntity(5, R.mipmap.angle, "量角器", ProtractorActivity.class.getSimpleName(), 0, 1, "3", 0, 0, ""));
        // Same title as the entry above but a different activity and icon, so titles are not
        // unique either; the activity simple name is what separates the two.
        arrayList1.add(new SensorEntity(3, R.mipmap.angle_second, "量角器", ProtractorSecondActivity.class.getSimpleName(), 0, 1, "3", 0, 0, ""));
        arrayList1.add(new SensorEntity(3, R.mipmap.mirror, "镜子", MirrorActivity.class.getSimpleName(), 0, 1, "3", 0, 0, ""));
        arrayList1.add(new SensorEntity(3, R.mipmap.zoom, "放大镜", ZoomActivity.class.getSimpleName(), 0, 1, "3", 0, 0, ""));
        arrayList1.add(new SensorEntity(3, R.mipmap.sound_clean, "声波除尘", SoundCleanActivity.class.getSimpleName(), 0, 1, "4", 0, 0, ""));

        // Each name put in this block gets the same resource its arrayList1 entry passes, so a
        // caller holding only the name gets the image the entry shows; changing an icon means
        // changing both places, or the two will disagree.
        bitmapHash.put(SoundCleanActivity.class.getSimpleName(), R.mipmap.sound_clean);
        bitmapHash.put(CompassActivity.class.getSimpleName(), R.drawable.compass);
        bitmapHash.put(PlumbActivity.class.getSimpleName(), R.mipmap.plumb);
        bitmapHash.put(MirrorActivity.class.getSimpleName(), R.mipmap.mirror);
        bitmapHash.put(ZoomActivity.class.getSimpleName(), R.mipmap.zoom);
        bitmapHash.put(ProtractorActivity.class.getSimpleName(), R.mipmap.angle);
        bitmapHash.put(ProtractorSecondActivity.class.getSimpleName(), R.mipmap.angle_second);
        bitmapHash.put(LightActivity.class.getSimpleName(), R.drawable.light);
        bitmapHash.put(SoundActivity.class.getSimpleName(), R.drawable.sound);
        bitmapHash.put(GravityBallActitity.class.getSimpleName(), R.drawable.ball);
        bitmapHash.put(MagneticActivity.class.getSimpleName(), R.drawable.magnetic_field);
        bitmapHash.put(LevelActivity.class.getSimpleName(), R.drawable.direct);
        bitmapHash.put(CompassSecondActivity.class.getSimpleName(), R.drawable.compass_second);
        bitmapHash.put(LevelSecondActivity.class.getSimpleName(), R.drawable.level);
        bitmapHash.put(MetalDetectionActivity.class.getSimpleName(), R.drawable.metal_detection);
        bitmapHash.put(BatteryActivity.class.getSimpleName(), R.mipmap.battery);
        bitmapHash.put(ScreenActivity.class.getSimpleName(), R.mipmap.fullscreen);


        // Unlike arrayList1, every entry in this list passes 0 as the fifth argument.
        arrayList2.add(new SensorEntity(2, R.mipmap.torch, "手电筒", FlashLightActivity.class.getSimpleName(), 0, 1, "3", 0, 0, ""));
        arrayList2.add(new SensorEntity(1, R.mipmap.ruler, "直尺", RulerActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(4, R.mipmap.height, "直尺测量", RulerSecondActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(6, R.drawable.led_screen, "LED字幕", LedScreenActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(7, R.mipmap.qr, "二维码(带logo)", QRCodeActivityWithLogo.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(8, R.drawable.qr_code, "二维码", QrCodeActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(9, R.drawable.clock, "时间屏保", ClockActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        // The string argument here is "1" and the int after it is 1; several later entries with
        // "1" also pass 1, but not all do, as the ChangeVoiceActivity entry shows.
        arrayList2.add(new SensorEntity(13, R.drawable.map, "天气", WeatherActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));

        arrayList2.add(new SensorEntity(15, R.drawable.id, "身份证查询", IdCardCheckActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(16, R.drawable.phone, "手机号查询", PhoneAttributionActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList2.add(new SensorEntity(17, R.drawable.ip_site, "IP查询位置", IpSiteActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList2.add(new SensorEntity(18, R.mipmap.commanded, "万年历", CalendarActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList2.add(new SensorEntity(19, R.mipmap.news, "每日早报", DayNewsActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList2.add(new SensorEntity(20, R.mipmap.dustbin, "垃圾分类查询", RubbishActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList2.add(new SensorEntity(21, R.mipmap.dictionary, "成语词典", IdiomActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList2.add(new SensorEntity(24, R.mipmap.article, "随机一文", RandomArticleActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        // Reuses leading value 21, already taken by the IdiomActivity entry two lines up.
        arrayList2.add(new SensorEntity(21, R.mipmap.car_volume, "车载音量调节", ChangeVoiceActivity.class.getSimpleName(), 0, 1, "1", 0, 0, ""));


        // Map entries are grouped here by list, not by add order; HashMap keeps no order, so where
        // a put sits matters only for its key and value.
        bitmapHash.put(DayNewsActivity.class.getSimpleName(), R.mipmap.news);
        bitmapHash.put(RubbishActivity.class.getSimpleName(), R.mipmap.dustbin);
        bitmapHash.put(IdiomActivity.class.getSimpleName(), R.mipmap.dictionary);
        bitmapHash.put(RandomArticleActivity.class.getSimpleName(), R.mipmap.article);

        bitmapHash.put(FlashLightActivity.class.getSimpleName(), R.mipmap.torch);
        bitmapHash.put(RulerActivity.class.getSimpleName(), R.mipmap.ruler);
        bitmapHash.put(RulerSecondActivity.class.getSimpleName(), R.mipmap.height);
        bitmapHash.put(LedScreenActivity.class.getSimpleName(), R.drawable.led_screen);
        bitmapHash.put(QRCodeActivityWithLogo.class.getSimpleName(), R.mipmap.qr);
        bitmapHash.put(QrCodeActivity.class.getSimpleName(), R.drawable.qr_code);
        bitmapHash.put(ClockActivity.class.getSimpleName(), R.drawable.clock);
        bitmapHash.put(WeatherActivity.class.getSimpleName(), R.drawable.map);

        bitmapHash.put(IdCardCheckActivity.class.getSimpleName(), R.drawable.id);
        bitmapHash.put(PhoneAttributionActivity.class.getSimpleName(), R.drawable.phone);
        bitmapHash.put(IpSiteActivity.class.getSimpleName(), R.drawable.ip_site);
        bitmapHash.put(CalendarActivity.class.getSimpleName(), R.mipmap.commanded);
        // CaculateRatesActivity is registered here while its list entry is added to arrayList4
        // further down; both are in place before the constructor returns, so the split makes no
        // difference to callers.
        bitmapHash.put(CaculateRatesActivity.class.getSimpleName(), R.mipmap.rates);

        // The seventh argument can hold several comma-separated values, as "1,2" here, rather than
        // a single digit.
        arrayList3.add(new SensorEntity(1, R.drawable.pictures, "壁纸大全", LightWallpaperActivity.class.getSimpleName(), 0, 1, "1,2", 1, 0, ""));
        arrayList3.add(new SensorEntity(2, R.drawable.avatar, "头像大全", AvatarActivity.class.getSimpleName(), 0, 1, "1,2", 1, 0, ""));
        // Leading value 34 is shared with the GifActivity entry on the next line.
        arrayList3.add(new SensorEntity(34, R.mipmap.wallpaper, "热门壁纸", WallpaperVerticalActivity.class.getSimpleName(), 0, 1, "1,2", 1, 0, ""));
        arrayList3.add(new SensorEntity(34, R.mipmap.gif, "Gif分解", GifActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(4, R.mipmap.waterprint, "图片水印", PictureWaterActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(5, R.drawable.pic_color, "图片取色", PictureColorActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(6, R.mipmap.nine, "九宫格切图", PictureNineActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(7, R.mipmap.color, "纯色图制作", ColorPictureActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(8, R.mipmap.pixel, "图片像素化", PicturePixelActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(9, R.mipmap.small, "图片压缩", PictureCompressActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(10, R.mipmap.grey, "图片转黑白", PictureGreyActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(11, R.mipmap.fog, "毛玻璃图生成", PictureBlurActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(12, R.mipmap.tracing, "图片转素描", PictureSketchActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(13, R.mipmap.words, "图片文字化", PictureTextActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(14, R.mipmap.hide, "隐藏图制作", PictureHideActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList3.add(new SensorEntity(15, R.mipmap.low_poly, "LowPoly图片", PictureLowPolyActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));

        // Appended after the picture entries, so it is the last of the 17 entries in arrayList3.
        arrayList3.add(new SensorEntity(22, R.mipmap.audio, "视频提取音频", ExtractAudioActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));


        bitmapHash.put(LightWallpaperActivity.class.getSimpleName(), R.drawable.pictures);
        bitmapHash.put(AvatarActivity.class.getSimpleName(), R.drawable.avatar);
        bitmapHash.put(WallpaperVerticalActivity.class.getSimpleName(), R.mipmap.wallpaper);
        bitmapHash.put(GifActivity.class.getSimpleName(), R.mipmap.gif);
        bitmapHash.put(PictureWaterActivity.class.getSimpleName(), R.mipmap.waterprint);
        bitmapHash.put(PictureColorActivity.class.getSimpleName(), R.drawable.pic_color);
        bitmapHash.put(PictureNineActivity.class.getSimpleName(), R.mipmap.nine);
        bitmapHash.put(ColorPictureActivity.class.getSimpleName(), R.mipmap.color);
        bitmapHash.put(PicturePixelActivity.class.getSimpleName(), R.mipmap.pixel);
        bitmapHash.put(PictureCompressActivity.class.getSimpleName(), R.mipmap.small);
        bitmapHash.put(PictureGreyActivity.class.getSimpleName(), R.mipmap.grey);
        bitmapHash.put(PictureBlurActivity.class.getSimpleName(), R.mipmap.fog);
        bitmapHash.put(PictureSketchActivity.class.getSimpleName(), R.mipmap.tracing);
        bitmapHash.put(PictureTextActivity.class.getSimpleName(), R.mipmap.words);
        bitmapHash.put(PictureHideActivity.class.getSimpleName(), R.mipmap.hide);
        bitmapHash.put(PictureLowPolyActivity.class.getSimpleName(), R.mipmap.low_poly);
        bitmapHash.put(ExtractAudioActivity.class.getSimpleName(), R.mipmap.audio);


        // Within this first block of eleven, only the last three entries pass "1" and then 1; the
        // others pass "0" and 0.
        arrayList4.add(new SensorEntity(1, R.drawable.transcoding, "编码/解码", TranscodingActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(2, R.drawable.morse_code, "摩斯码", MorseCodeActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(3, R.drawable.morse_code2, "摩斯电码", MorseCodeActivity2.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(5, R.drawable.base64, "Base64加密码", Base64Activity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(6, R.drawable.rc4, "Rc4加解密", RC4Activity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(7, R.drawable.conversion, "进制转换", RadixChangeActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(8, R.mipmap.conversion2, "进制转换2", ConversionActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(9, R.drawable.code3, "UTF-8转码", Utf8Activity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(14, R.drawable.github, "Github地址解析", GithubAddressMainActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList4.add(new SensorEntity(15, R.drawable.html, "网页源码获取", HtmlGetMainActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList4.add(new SensorEntity(16, R.mipmap.code, "网页获源", WebCodeActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));


        bitmapHash.put(TranscodingActivity.class.getSimpleName(), R.drawable.transcoding);
        bitmapHash.put(MorseCodeActivity.class.getSimpleName(), R.drawable.morse_code);
        bitmapHash.put(MorseCodeActivity2.class.getSimpleName(), R.drawable.morse_code2);
        bitmapHash.put(Base64Activity.class.getSimpleName(), R.drawable.base64);
        bitmapHash.put(RC4Activity.class.getSimpleName(), R.drawable.rc4);
        bitmapHash.put(RadixChangeActivity.class.getSimpleName(), R.drawable.conversion);
        bitmapHash.put(ConversionActivity.class.getSimpleName(), R.mipmap.conversion2);
        bitmapHash.put(Utf8Activity.class.getSimpleName(), R.drawable.code3);
        bitmapHash.put(GithubAddressMainActivity.class.getSimpleName(), R.drawable.github);
        bitmapHash.put(HtmlGetMainActivity.class.getSimpleName(), R.drawable.html);
        bitmapHash.put(WebCodeActivity.class.getSimpleName(), R.mipmap.code);

        // These three names are registered before their list entries exist; the map and the lists
        // are independent collections, so order between them is free.
        bitmapHash.put(DateCalculatorActivity.class.getSimpleName(), R.mipmap.date_s);
        bitmapHash.put(RelativeActivity.class.getSimpleName(), R.mipmap.relative);
        bitmapHash.put(CalcActivity.class.getSimpleName(), R.mipmap.calculator);

        // These four are appended after the eleven entries above, so they come last in arrayList4
        // even though their leading values (11, 23, 10, 3) are out of sequence; iteration follows
        // add order, not those numbers.
        arrayList4.add(new SensorEntity(11, R.mipmap.rates, "房贷计算器", CaculateRatesActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(23, R.mipmap.relative, "亲戚称呼查询", RelativeActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(10, R.mipmap.date_s, "日期计算器", DateCalculatorActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));
        arrayList4.add(new SensorEntity(3, R.mipmap.calculator, "计算器", CalcActivity.class.getSimpleName(), 0, 1, "0", 0, 0, ""));

        // In this list the seventh argument is the empty string for every entry except the
        // ExchangeRateConversionActivity one, which passes "1".
        arrayList5.add(new SensorEntity(1, R.mipmap.calculator1, "简易计算器", StandardCalculatorActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(2, R.mipmap.length, "长度转换工具", LengthConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(3, R.mipmap.area, "面积转换工具", AreaConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(4, R.mipmap.volume, "体积转换工具", VolumeConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(5, R.mipmap.speed, "速度转换工具", SpeedConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(6, R.mipmap.time, "时间转换工具", TimeConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(7, R.mipmap.weight, "重量转换工具", WeightConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(8, R.mipmap.exchange, "汇率转换工具", ExchangeRateConversionActivity.class.getSimpleName(), 0, 1, "1", 1, 0, ""));
        arrayList5.add(new SensorEntity(9, R.mipmap.temperature, "温度转换工具", TemperatureConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(10, R.mipmap.number, "进制转换工具", DecimalConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(11, R.mipmap.relative_call, "亲戚称呼转换", RelativesCallCalculatorActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(12, R.mipmap.word_figure, "大写金额转换", WordFigureConversionActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));
        arrayList5.add(new SensorEntity(13, R.mipmap.bmi, "BMI计算器", BMICalculateActivity.class.getSimpleName(), 0, 1, "", 0, 0, ""));

        bitmapHash.put(StandardCalculatorActivity.class.getSimpleName(), R.mipmap.calculator1);
        bitmapHash.put(LengthConversionActivity.class.getSimpleName(), R.mipmap.length);
        bitmapHash.put(AreaConversionActivity.class.getSimpleName(), R.mipmap.area);
        bitmapHash.put(VolumeConversionActivity.class.getSimpleName(), R.mipmap.volume);
        bitmapHash.put(SpeedConversionActivity.class.getSimpleName(), R.mipmap.speed);
        bitmapHash.put(TimeConversionActivity.class.getSimpleName(), R.mipmap.time);
        bitmapHash.put(WeightConversionActivity.class.getSimpleName(), R.mipmap.weight);
        bitmapHash.put(ExchangeRateConversionActivity.class.getSimpleName(), R.mipmap.exchange);
        bitmapHash.put(TemperatureConversionActivity.class.getSimpleName(), R.mipmap.temperature);
        bitmapHash.put(DecimalConversionActivity.class.getSimpleName(), R.mipmap.number);
        bitmapHash.put(RelativesCallCalculatorActivity.class.getSimpleName(), R.mipmap.relative_call);
        bitmapHash.put(WordFigureConversionActivity.class.getSimpleName(), R.mipmap.word_figure);
        bitmapHash.put(BMICalculateActivity.class.getSimpleName(), R.mipmap.bmi);


        // Every entry here names the same WikiWebViewActivity, so the activity name cannot tell
        // them apart; what differs is the title, the icon and the trailing relative HTML path.
        // That shared name is also why a bitmapHash key cannot map these entries to distinct
        // icons. Leading values run 1 to 10 in add order.
        wikiArrayList.add(new SensorEntity(1, R.mipmap.countdown, "节日倒数日", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "daoshuri/index.html"));
        wikiArrayList.add(new SensorEntity(2, R.mipmap.twenty_four, "二十四节气", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "ershisijieqi/index.html"));
        wikiArrayList.add(new SensorEntity(3, R.mipmap.legal, "法定节假日", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "fadingjiejiari/index.html"));
        wikiArrayList.add(new SensorEntity(4, R.mipmap.traffic, "交通标识", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "jiaotongbiaozhi/index.html"));
        wikiArrayList.add(new SensorEntity(5, R.mipmap.marry, "结婚纪念日", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "jiehunjinianri/index.html"));
        wikiArrayList.add(new SensorEntity(6, R.mipmap.history, "历史朝代", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "lishichaodai/index.html"));
        wikiArrayList.add(new SensorEntity(7, R.mipmap.sign, "汽车标识大全", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "qichebiaozhidaquan/index.html"));
        wikiArrayList.add(new SensorEntity(8, R.mipmap.flag, "世界各国首图", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "shijiegeguoshoudu/index.html"));
        // This entry and the next share the shilijiance directory but point to different files,
        // indexl.html and index.html.
        wikiArrayList.add(new SensorEntity(9, R.mipmap.vision, "视力检测(左)", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "shilijiance/indexl.html"));
        wikiArrayList.add(new SensorEntity(10, R.mipmap.vision_right, "视力检测(右)", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "shilijiance/index.html"));

        // Leading values here skip 5 and repeat, with 10 used five times, so, as in the other
        // lists, position in the list is the dependable order.
        otherArrayList.add(new SensorEntity(1, R.mipmap.dianjita, "电吉他", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "dianjita/index.html"));
        otherArrayList.add(new SensorEntity(2, R.mipmap.jiazi, "鼓子架", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "jiazigu/index.html"));
        otherArrayList.add(new SensorEntity(3, R.mipmap.muyu, "电子木鱼", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "dianzimuyu/index.html"));
        otherArrayList.add(new SensorEntity(4, R.mipmap.fuhao, "符号大全", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "fuhaodaquan/index.html"));
        otherArrayList.add(new SensorEntity(6, R.mipmap.guizi, "鬼畜符号生成器", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "guichuzifushengcheng/index.html"));
        otherArrayList.add(new SensorEntity(7, R.mipmap.func, "函数绘制", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "hanshuhuitu/index.html"));
        otherArrayList.add(new SensorEntity(9, R.mipmap.logo, "logo生成", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "logoshengcheng/index.html"));
        otherArrayList.add(new SensorEntity(10, R.mipmap.sensitive, "色彩敏感测试", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "secaiminganduceshi/index.html"));
        otherArrayList.add(new SensorEntity(10, R.mipmap.password, "随机密码生成", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "suijimimashengchengqi/index.html"));
        otherArrayList.add(new SensorEntity(10, R.mipmap.txt_diff, "文本差异对比", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "wenbenchayibijiao/index.html"));
        otherArrayList.add(new SensorEntity(10, R.mipmap.txt_num, "字数统计", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "zishutongji/index.html"));
        // The only entry in this list that passes 0 as the fifth argument, and its path sits under
        // translate/ with a file name other than index.html.
        otherArrayList.add(new SensorEntity(10, R.mipmap.txt_fan, "繁体翻译", WikiWebViewActivity.class.getSimpleName(), 0, 1, "", 0, 0, "translate/transfan.html"));
        otherArrayList.add(new SensorEntity(8, R.mipmap.what_to_eat, "今天吃啥", WikiWebViewActivity.class.getSimpleName(), 1, 1, "", 0, 0, "jintianchishenme/index.html"));

        // The string argument is "2" for every entry in this list except the FmodSoundActivity
        // one, which passes "1".
        arrayList6.add(new SensorEntity(1, R.mipmap.camera, "滤镜相机", GpuCameraActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList6.add(new SensorEntity(2, R.mipmap.magic_camera, "魔法相机", MagicCameraActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));

        arrayList6.add(new SensorEntity(3, R.mipmap.master, "滤镜大师", GpuImageActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList6.add(new SensorEntity(3, R.mipmap.magic_master, "魔法滤镜", MagicImageActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));

        arrayList6.add(new SensorEntity(4, R.mipmap.rotate, "旋转工具", RotateActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList6.add(new SensorEntity(5, R.mipmap.draw, "标注大师", DrawActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList6.add(new SensorEntity(6, R.mipmap.doodle, "涂鸦大师", DoodleActivity.class.getSimpleName(), 0, 1, "2", 0, 0, ""));
        arrayList6.add(new SensorEntity(7, R.mipmap.fmode, "魔法变声器", FmodSoundActivity.class.getSimpleName(), 0, 1, "1", 0, 0, ""));


        // Covers all eight arrayList6 activities, each with the same icon resource its list entry
        // passes.
        bitmapHash.put(DoodleActivity.class.getSimpleName(), R.mipmap.doodle);
        bitmapHash.put(FmodSoundActivity.class.getSimpleName(), R.mipmap.fmode);
        bitmapHash.put(RotateActivity.class.getSimpleName(), R.mipmap.rotate);
        bitmapHash.put(DrawActivity.class.getSimpleName(), R.mipmap.draw);
        bitmapHash.put(GpuImageActivity.class.getSimpleName(), R.mipmap.master);
        bitmapHash.put(GpuCameraActivity.class.getSimpleName(), R.mipmap.camera);
        bitmapHash.put(MagicCameraActivity.class.getSimpleName(), R.mipmap.magic_camera);
        bitmapHash.put(MagicImageActivity.class.getSimpleName(), R.mipmap.magic_master);


        // Each game passes an int equal to its position, a title, a relative HTML path and two
        // ints; the first of those ints is 0 only for the games with ids 4 and 5, and the second
        // is 1 for all of them.
        gameArrayList.add(new GameEntity(0, "0hh1", "0hh1/index.html", 1, 1));
        gameArrayList.add(new GameEntity(1, "2048", "2048/index.html", 1, 1));
        gameArrayList.add(new GameEntity(2, "保护堆芯", "baohuduixin/index.html", 1, 1));
        gameArrayList.add(new GameEntity(3, "逗猫", "doumao/index.html", 1, 1));
        gameArrayList.add(new GameEntity(4, "躲避小球", "duobixiaoqiu/index.html", 0, 1));
        gameArrayList.add(new GameEntity(5, "飞机躲避障碍", "feijiduobizhangai/index.html", 0, 1));
        gameArrayList.add(new GameEntity(6, "盖楼", "gaitalou/index.html", 1, 1));
        gameArrayList.add(new GameEntity(7, "过桥", "guoqiao/index.html", 1, 1));
        gameArrayList.add(new GameEntity(8, "黑白棋", "heibaiqi/index.html", 1, 1));
        gameArrayList.add(new GameEntity(9, "见缝插针", "jianfengchazhen/index.html", 1, 1));
        gameArrayList.add(new GameEntity(10, "恐龙快跑", "konglongkuaipao/index.html", 1, 1));
        gameArrayList.add(new GameEntity(11, "魔方", "mofang/index.html", 1, 1));
        gameArrayList.add(new GameEntity(12, "切积木", "qiejimu/index.html", 1, 1));
        gameArrayList.add(new GameEntity(13, "贪吃蛇", "tanchishe/index.html", 1, 1));
        gameArrayList.add(new GameEntity(14, "喂青蛙", "weiqingwa/index.html", 1, 1));
        gameArrayList.add(new GameEntity(15, "像素鸟", "xiangsuniao/index.html", 1, 1));
        gameArrayList.add(new GameEntity(16, "旋转六边形", "xuanzhuanliubianxing/index.html", 1, 1));
        gameArrayList.add(new GameEntity(17, "一个也不能死", "yigedoubunengsi/index.html", 1, 1));
        gameArrayList.add(new GameEntity(18, "纸牌记忆游戏", "zhipaijiyiyouxi/index.html", 1, 1));
        gameArrayList.add(new GameEntity(19, "投骰子", "zhitouzi/index.html", 1, 1));
        gameArrayList.add(new GameEntity(20, "最强眼力", "zuiqiangyanli/index.html", 1, 1));
    }

    /**
     * Every call, not only the first, takes the lock on SensorUtils.class before checking
     * instance, so two threads calling at once cannot both construct.
     */
    public static SensorUtils getInstance() {
        synchronized (SensorUtils.class) {
            if (instance == null) {
                synchronized (SensorUtils.class) {
                    // Construction runs while the lock is held, so a second caller waits until all
                    // lists and the map are filled and then gets this same object from the return
                    // below.
                    instance = new SensorUtils();
                }
            }
            return instance;
        }
    }


    /**
     * Returns the stored list itself, not a copy, so adding, removing or sorting through the
     * result changes what every other caller of this getter sees.
     */
    public ArrayList<SensorEntity> getArrayList1() {
        return arrayList1;
    }

    public ArrayList<SensorEntity> getArrayList2() {
        return arrayList2;
    }

    public ArrayList<SensorEntity> getArrayList3() {
        return arrayList3;
    }

    public ArrayList<SensorEntity> getArrayList4() {
        return arrayList4;
    }

    public ArrayList<SensorEntity> getArrayList5() {
        return arrayList5;
    }

    public ArrayList<SensorEntity> getArrayList6() {
        return arrayList6;
    }

    public ArrayList<SensorEntity> getArrayList99() {
        return arrayList99;
    }

    /**
     * The live map; a put through the returned reference changes icon lookups for the whole app.
     */
    public HashMap<String, Integer> getBitmapHash() {
        return bitmapHash;
    }

    /**
     * Returns the same list object on every call, with entries in add order, ids 0 through 20.
     */
    public ArrayList<GameEntity> getGameArrayList() {
        return gameArrayList;
    }

    /**
     * Unlike the other getters this one rebuilds its contents from ShareMyToolUtils on every call,
     * so the result reflects that source at the moment of the call.
     */
    public ArrayList<SensorEntity> getMineArrayList() {

        // Clearing first keeps repeated calls from piling up duplicates; without it, each call
        // would append the saved tools again.
        mineArrayList.clear();
        // addAll copies the element references into this same list object; if getMyTools throws,
        // the exception propagates and the list stays empty because the clear has already run.
        mineArrayList.addAll(ShareMyToolUtils.getInstance().getMyTools());
        // The argument is built before LogUtils.d runs, so GsonUtils.toJson is called on the
        // whole list every time, whatever LogUtils does with the message.
        LogUtils.d(TAG, "getMineArrayList" + GsonUtils.toJson(mineArrayList));
        // The returned list is the mineArrayList field, so a reference kept from an earlier call
        // changes contents the next time anyone calls this method.
        return mineArrayList;
    }

    /**
     * The live list; the same sharing rule as the other getters applies.
     */
    public ArrayList<SensorEntity> getOtherArrayList() {
        return otherArrayList;
    }

    /**
     * Returns whatever setSensorEntity stored last, or null if it has never been called.
     */
    public SensorEntity getSensorEntity() {
        return sensorEntity;
    }

    /**
     * The live list of web entries; changes through it are seen by every caller.
     */
    public ArrayList<SensorEntity> getWikiArrayList() {
        return wikiArrayList;
    }


    /**
     * Overwrites the single shared slot without checks; passing null is accepted and makes
     * getSensorEntity return null again.
     */
    public void setSensorEntity(SensorEntity sensorEntity) {
        this.sensorEntity = sensorEntity;
    }
}
