/*
 * Declares Retrofit endpoints for the app's backend, each returning an RxJava Observable of a
 * BaseModel response. GET calls take either nothing or one query parameter. Every POST except
 * recoverUser sends a caller-built RequestBody as the body; recoverUser posts with no body. Paths
 * begin with a slash, so Retrofit resolves them against the base URL's host and drops any path on
 * the base URL.
 */
package cn.belrovio.api;

import io.reactivex.Observable;

import cn.belrovio.model.AdvertiseEntity;
import cn.belrovio.model.AppEntity;
import cn.belrovio.model.AppLiveEntity;
import cn.belrovio.model.GameEntity;
import cn.belrovio.model.VersionEntity;
import cn.belrovio.okhttp.model.BaseModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

  @GET("/api/setting/loadMessage")
  Observable<BaseModel> loadMessage();

  @GET("/api/getGames")
  Observable<BaseModel<List<GameEntity>>> getGameList();

  @GET("/api/getApp")
  Observable<BaseModel<List<AppEntity>>> getAppList();

  @GET("/api/getAppLive")
  Observable<BaseModel<List<AppLiveEntity>>> getAppLive();

  @GET("/api/getAdvertise")
  Observable<BaseModel<List<AdvertiseEntity>>> getAdvertiseList();

  @GET("/api/setting/version")
  Observable<BaseModel<VersionEntity>> getVersion(@Query("device") String device);

  @POST("/api/setting/feedback")
  Observable<BaseModel> setFeedback(@Body RequestBody body);

  @POST("/api/user/editInfo")
  Observable<BaseModel> updateInfo(@Body RequestBody body);

  @GET("/api/user/checkLogin")
  Observable<BaseModel> checkLogin();

  @POST("/api/user/delete")
  Observable<BaseModel> deleteUser(@Body RequestBody body);

  @POST("/api/user/recover")
  Observable<BaseModel> recoverUser();

  @POST("/api/user/editFavGender")
  Observable<BaseModel> editFavGender(@Body RequestBody body);

  @POST("/api/card/publish")
  Observable<BaseModel> publish(@Body RequestBody body);

  @POST("/api/card/modify")
  Observable<BaseModel> modifyCard(@Body RequestBody body);

  @POST("/api/card/remove")
  Observable<BaseModel> removeCard(@Body RequestBody body);

  /**
   * Sends the body to setAccidentTimeOut under the method name invalidCard.
   */
  @POST("/api/card/setAccidentTimeOut")
  Observable<BaseModel> invalidCard(@Body RequestBody body);

  @POST("/api/friend/report")
  Observable<BaseModel> report(@Body RequestBody body);

  @GET("/api/question/offline")
  Observable<BaseModel> offlineList(@Query("userId") String userId);

  @POST("/api/question/edit")
  Observable<BaseModel> editMineQuestion(@Body RequestBody body);

  @POST("/api/question/remove")
  Observable<BaseModel> removeMineQuestion(@Body RequestBody body);

  /**
   * Sent as a POST carrying a body, although the method name begins with get.
   */
  @POST("/api/action/record")
  Observable<BaseModel> getActionRecord(@Body RequestBody body);

}
