/*
 * Fetches content from the vvhan web API and hands each parsed response to a caller-supplied
 * callback object. Every request method runs the same pipeline. It builds a Retrofit instance on
 * the client from HttpClientHolder, creates a VvhanApis proxy and calls one endpoint that yields
 * an RxJava Observable. It then sets where the request runs and where results are delivered, and
 * subscribes an anonymous Observer. onNext forwards the body only when both callback and body are
 * non-null, and onError only writes a log line tagged with getTag(). The only shared state is the
 * static TAG, so the methods need no set-up call and can be called in any order or concurrently.
 */
package api;

import com.caldatra.base.api.VvhanApis;
import com.caldatra.base.bean.DoubanBean;
import com.caldatra.base.bean.EveryEnglish;
import com.caldatra.base.bean.GoodWordsResponse;
import com.caldatra.base.bean.Horoscope;
import com.caldatra.base.bean.ImageListBing;
import com.caldatra.base.bean.ImageUrlBean;
import com.caldatra.base.bean.JokeResponse;
import com.caldatra.base.bean.LoveResponse;
import com.caldatra.base.bean.MusicAnalyBean;
import com.caldatra.base.bean.MusicBean;
import com.caldatra.base.bean.MusicQuanMingBean;
import com.caldatra.base.bean.MusicReplyBean;
import com.caldatra.base.bean.NewsInfoBean;
import com.caldatra.base.bean.PhoneBean;
import com.caldatra.base.bean.SceneBean;
import com.caldatra.base.bean.WeatherData;
import com.caldatra.base.bean.WeiBoBean;
import com.caldatra.base.widget.utils.LogUtils;
import com.blankj.utilcode.util.OooOOO0_2;

import o00oo.OooOO0O_2;

import o0O000o.OooO0OO;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds only static members. Each request method returns void and reports its outcome solely by
 * calling one method on the callback it was given, so callers must keep any follow-up work inside
 * that callback.
 */
public class ApiHttpUtils {

    /**
     * Public and non-final, so any code may reassign it. Error logging reads it through getTag()
     * at the moment a failure is reported, so a new value also applies to requests already in
     * flight.
     */
    public static String TAG = "ApiHttpUtils";

    /**
     * 音乐搜索
     */
    public static void loadMusicList(SdkCompat sdkCompat, String musicName) {
        // A new Retrofit instance and VvhanApis proxy are built on every call instead of being
        // cached. Retrofit requires the base URL to end with a slash, and relative endpoint paths
        // declared in VvhanApis are resolved against it, so editing this string changes every
        // endpoint at once.
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getMusicList(musicName)
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<MusicBean>() {

                    // The Disposable is not stored anywhere, so neither this class nor the caller
                    // can cancel the request. Once started, it runs to completion and the callback
                    // is still invoked when the response arrives.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // Called once with the body that Gson parsed into MusicBean. It runs on the
                    // scheduler chosen by observeOn, not the one the request ran on.
                    @Override
                    public void onNext(@NonNull MusicBean musicBean) {
                      // Both values are checked. With a null callback the network request is still
                      // sent and its result is dropped. A null body is skipped rather than passed
                      // on.
                      if (sdkCompat!=null&&musicBean!=null){
                          // The callback receives the parsed object directly, with no copying or
                          // post-processing in this class.
                          sdkCompat.onMusicLoaded(musicBean);
                      }
                    }

                    // Connection failures, non-2xx responses raised as errors by the RxJava call
                    // adapter, and Gson parse failures all end up here. The callback is never
                    // told, so a caller waiting for onMusicLoaded gets no signal that the search
                    // failed.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The message is the literal text ApiHttpUtils joined with no separator to
                        // the result of OooOOO0_2.OooO0o0 applied to e.toString(). Only the
                        // exception's string form is logged, not its stack trace.
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    // A body-typed Retrofit Observable completes right after its single onNext, so
                    // there is nothing left to do here.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 英语信息
     */
    public static void loadEnglishInfo(EnglishCallback sdkCompat) {
        // Sends a request with no input. The whole builder-and-subscribe chain is repeated
        // verbatim in every method of this class, so a change to the client, converters or
        // schedulers has to be made in each method separately.
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getEnglishInfo()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<EveryEnglish>() {

                    // The subscription handle is discarded here too, so an English request cannot
                    // be stopped once it has started.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // The body is parsed as EveryEnglish, even though the parameter keeps the name
                    // musicBean used in the other observers.
                    @Override
                    public void onNext(@NonNull EveryEnglish musicBean) {
                        // A null EnglishCallback makes the whole request a network call whose
                        // result is thrown away.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onEnglishLoaded(musicBean);
                        }
                    }

                    // Failures are only logged, and onEnglishLoaded is not called on error.
                    // Callers should not rely on receiving a callback for every request.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 好词好句
     */
    public static void loadGoodWords(GoodWordsCallback sdkCompat) {
        // Takes no request arguments. Only the endpoint method, getGoodWords, and the delivered
        // type differ from the other methods.
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getGoodWords()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<GoodWordsResponse>() {

                    // The Disposable is ignored, as in every method here, so overlapping calls
                    // each run to completion independently.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull GoodWordsResponse musicBean) {
                        // The guard checks the callback first, so a null GoodWordsCallback never
                        // reaches the body check.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onGoodWordsLoaded(musicBean);
                        }
                    }

                    // Errors from this endpoint are logged under the same tag and prefix as every
                    // other endpoint, so the log line itself does not show which request failed.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 星座信息
     */
    public static void loadHoroscope(String key, String signName, HoroscopeCallback sdkCompat) {
        // Passes key and signName to getHoroscope in that order. Both are forwarded unchanged,
        // with no validation of null or empty values in this class.
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getHoroscope(key, signName)
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<Horoscope>() {

                    // No handle is kept, so several horoscope requests for different signs can be
                    // pending at the same time.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // Receives the parsed Horoscope for the single request made by this call.
                    @Override
                    public void onNext(@NonNull Horoscope musicBean) {
                        // Skips delivery when the callback or the parsed body is null.
                        if (sdkCompat!=null&&musicBean!=null){
                            // signName is captured from the method parameter and passed back with
                            // the result. When several requests overlap and finish out of order,
                            // each response stays paired with the sign it was requested for.
                            sdkCompat.onHoroscopeLoaded(musicBean,signName);
                        }
                    }

                    // On failure the callback, and therefore the sign, is not reported, so a
                    // caller tracking pending signs must handle requests that never answer.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a JokeResponse with no arguments and forwards it to onJokeLoaded.
     */
    public static void loadJoke(JokeCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getJoke()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<JokeResponse>() {

                    // The Disposable is discarded, so the request outlives any screen or object
                    // that started it.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull JokeResponse musicBean) {
                        // Both null checks happen on the delivery scheduler, right before the
                        // callback is invoked.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onJokeLoaded(musicBean);
                        }
                    }

                    // A failed joke request produces only the log line and no call to the
                    // JokeCallback.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Calls getMoYu without passing any argument from this method, and hands the parsed
     * ImageUrlBean to onImageUrlLoaded.
     */
    public static void loadMoYuImage(ImageUrlCallback sdkCompat, String musicName) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getMoYu()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<ImageUrlBean>() {

                    // The request cannot be cancelled from outside because the Disposable is not
                    // kept.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ImageUrlBean musicBean) {
                       // Delivery is skipped silently when either the callback or the body is
                       // null.
                       if (sdkCompat!=null&&musicBean!=null){
                           sdkCompat.onImageUrlLoaded(musicBean);
                       }
                    }

                    // Only the error's string form reaches the log, and the ImageUrlCallback is
                    // not notified.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests a LoveResponse with no arguments. Apart from the endpoint and types, the chain is
     * identical to the other methods.
     */
    public static void loadLoveWords(LoveCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getLoveWords()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<LoveResponse>() {

                    // The subscription is not retained, so repeated calls start independent
                    // requests that all deliver to their own callbacks.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull LoveResponse musicBean) {
                        // The forwarded object is the exact instance Gson produced for this
                        // response.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onLoveLoaded(musicBean);
                        }

                    }

                    // On error, onLoveLoaded is not called and nothing is returned to the caller.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls getMusic with source first, followed by the two fixed string literals song and
     * netease. Only source varies between calls, so any other values for the last two arguments
     * need a separate method or new parameters.
     */
    public static void loadMusicAnalysis(MusicAnalysisCallback sdkCompat, String source) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getMusic(source,"song","netease")
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<MusicAnalyBean>() {

                    // No cancellation handle is kept for the analysis request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // Receives the MusicAnalyBean parsed from the response for this call's source.
                    @Override
                    public void onNext(@NonNull MusicAnalyBean musicBean) {
                  // A null MusicAnalysisCallback still triggers the request, but the analysis
                  // result is then dropped.
                  if (sdkCompat!=null&&musicBean!=null){
                      sdkCompat.onMusicAnalyzed(musicBean);
                  }
                    }

                    // Parse failures for MusicAnalyBean are logged the same way as network
                    // failures and are not reported to the callback.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * type is passed unchanged to getNews. Each call issues one request and delivers one
     * NewsInfoBean.
     */
    public static void loadNews(NewsCallback sdkCompat, String type) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getNews(type)
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<NewsInfoBean>() {

                    // The Disposable is ignored, so switching news types quickly leaves earlier
                    // requests running. Their results still reach their callbacks, possibly after
                    // a later request's results.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewsInfoBean musicBean) {
                        // Delivers only when both the callback and the parsed NewsInfoBean are
                        // non-null.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onNewsLoaded(musicBean);
                        }
                    }

                    // The NewsCallback gets no error notification, so a caller showing a loading
                    // state has to end it some other way.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Forwards type unchanged to getPhoneInfo and delivers a PhoneBean.
     */
    public static void loadPhoneInfo(PhoneCallback sdkCompat, String type) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getPhoneInfo(type)
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<PhoneBean>() {

                    // No reference to the subscription is kept, so there is no way to stop this
                    // request.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull PhoneBean musicBean) {
                  // The callback is only touched after both null checks pass.
                  if (sdkCompat!=null&&musicBean!=null){
                      sdkCompat.onPhoneLoaded(musicBean);
                  }
                    }

                    // Failures here are indistinguishable in the log from those of other endpoints
                    // because the tag and prefix are shared.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes type unchanged to getQuanMusic and delivers the parsed MusicQuanMingBean to
     * onQuanMusicLoaded.
     */
    public static void loadQuanMusic(QuanMusicCallback sdkCompat, String type) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getQuanMusic(type)
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<MusicQuanMingBean>() {

                    // The Disposable is discarded, as in the other methods.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MusicQuanMingBean musicBean) {
                        // Skips delivery if the callback was null when the method was called or if
                        // no body was parsed.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onQuanMusicLoaded(musicBean);
                        }
                    }

                    // On error only a log line is written, and onQuanMusicLoaded is not called.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Takes no arguments. The response is parsed as ImageListBing and handed to onImageListLoaded.
     */
    public static void getImageListBing(ImageListCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getImageListBing()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<ImageListBing>() {

                    // The subscription is not tracked, so each call is fire-and-forget.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ImageListBing musicBean) {
                        // The delivered object is the whole parsed list response, not individual
                        // items.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onImageListLoaded(musicBean);
                        }
                    }

                    // A failed image-list request leaves the ImageListCallback uncalled.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes an IntentFactory and reports the parsed SceneBean through its onSceneLoaded method.
     * getMobileImage, getPcImage and getSceneImage deliver the same SceneBean type through
     * onSceneLoaded, so one handling path can serve all four endpoints.
     */
    public static void getKatongImage(IntentFactory sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getKatongImage()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<SceneBean>() {

                    // The request cannot be cancelled because the Disposable is dropped.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SceneBean musicBean) {
                        // Delivery requires a non-null IntentFactory and a non-null SceneBean.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onSceneLoaded(musicBean);
                        }
                    }

                    // Errors are logged only, and onSceneLoaded is not called.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pipeline as the other methods, without the inline notes. It calls getMobileImage and
     * delivers a SceneBean through MobileImageCallback.onSceneLoaded.
     */
    public static void getMobileImage(MobileImageCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getMobileImage()
                .subscribeOn(OooO0OO.OooO0O0())
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<SceneBean>() {

                    // No handle to the subscription is stored.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SceneBean musicBean) {
                        // Only non-null callbacks and bodies reach onSceneLoaded.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onSceneLoaded(musicBean);
                        }
                    }

                    // A failure here produces the same log text format as every other endpoint.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls getMovieList, even though this method is named getMoveList. The parsed DoubanBean is
     * passed to onMovieLoaded.
     */
    public static void getMoveList(MovieCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getMovieList()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<DoubanBean>() {

                    // The Disposable is ignored, so the movie request always runs to the end.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    // The parameter here is named movieList, but it holds a single DoubanBean for
                    // the whole response.
                    @Override
                    public void onNext(@NonNull DoubanBean movieList) {
                       // Skips the callback if it or the parsed body is null.
                       if (sdkCompat!=null&&movieList!=null){
                           sdkCompat.onMovieLoaded(movieList);
                       }
                    }

                    // The MovieCallback is not informed of failures.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no arguments and delivers a MusicReplyBean to onMusicReplyLoaded.
     */
    public static void getMusicReply(MusicReplyCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getMusicReply()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<MusicReplyBean>() {

                    // Subscription handle discarded, as in every method here.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull MusicReplyBean musicBean) {
                        // Both null checks must pass before the callback runs.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onMusicReplyLoaded(musicBean);
                        }
                    }

                    // A failed reply request is only logged.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * Calls getPcImage and delivers the SceneBean through PcImageCallback.onSceneLoaded. The
     * response type matches the other scene-image methods.
     */
    public static void getPcImage(PcImageCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getPcImage()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<SceneBean>() {

                    // No cancellation is possible once the request starts.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SceneBean musicBean) {
                        // Delivery requires a non-null callback and a non-null parsed body.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onSceneLoaded(musicBean);
                        }
                    }

                    // On error, onSceneLoaded is not called for this callback.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls getSceneImage with no arguments and reports through SceneImageCallback.onSceneLoaded.
     */
    public static void getSceneImage(SceneImageCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getSceneImage()
                //指定事件的执行线程
                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<SceneBean>() {

                    // The Disposable is dropped, so the request continues regardless of the
                    // caller's lifecycle.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull SceneBean musicBean) {
                        // Skips delivery for a null callback or a null body.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onSceneLoaded(musicBean);
                        }
                    }

                    // Failures are logged and otherwise ignored.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls getWeather without passing any argument and delivers the parsed WeatherData to
     * onWeatherLoaded.
     */
    public static void getWeather(WeatherCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getWeather()
                //指定事件的执行线程

                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<WeatherData>() {

                    // The weather request is not cancellable because the Disposable is not
                    // retained.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WeatherData musicBean) {
                        // Both the WeatherCallback and the parsed body must be non-null for
                        // delivery.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onWeatherLoaded(musicBean);
                        }
                    }

                    // A failed weather request leaves the callback uncalled, so any stale weather
                    // shown by the caller stays as it was.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Calls getWeibo with no arguments and forwards the WeiBoBean to onWeiboLoaded.
     */
    public static void getWeibo(WeiboCallback sdkCompat) {
        new Retrofit.Builder()
                .baseUrl("https://api.vvhan.com/")
                .client(HttpClientHolder.getClient())
                //把Retrofit与RxJava结合,使接口方法可以返回一个Observable
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //把数据转化成需要的类型（Gson）
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VvhanApis.class)
                .getWeibo()
                //指定事件的执行线程

                .subscribeOn(OooO0OO.OooO0O0())
                //指定回调的线程
                .observeOn(OooOO0O_2.OooO00o())
                .subscribe(new Observer<WeiBoBean>() {

                    // No subscription handle is kept for this request either.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull WeiBoBean musicBean) {
                        // Delivery is skipped when either value is null.
                        if (sdkCompat!=null&&musicBean!=null){
                            sdkCompat.onWeiboLoaded(musicBean);
                        }
                    }

                    // Errors are logged under the shared tag and are not passed to the
                    // WeiboCallback.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        LogUtils.d(ApiHttpUtils.getTag(),"ApiHttpUtils" + OooOOO0_2.OooO0o0(e.toString()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns whatever TAG holds at the moment of the call, so a reassignment of TAG takes effect
     * for every log line written afterwards.
     */
    public static String getTag() {
        return TAG;
    }
}
