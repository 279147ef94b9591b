package cn.belrovio.api;

import reactive.core.ApiCall;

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

/**
 * Retrofit service. The leading slash in each path resolves against the host and drops any path in
 * the base URL.
 */
public interface UserApi {

  /**
   * The raw BaseModel return type leaves the payload untyped for callers.
   */
  @GET("/api/setting/loadMessage")
  ApiCall<BaseModel> loadMessage();

  @GET("/api/getGames")
  ApiCall<BaseModel<List<GameEntity>>> getGameList();

  @GET("/api/getApp")
  ApiCall<BaseModel<List<AppEntity>>> getAppList();

  @GET("/api/getAppLive")
  ApiCall<BaseModel<List<AppLiveEntity>>> getAppLive();

  @GET("/api/getAdvertise")
  ApiCall<BaseModel<List<AdvertiseEntity>>> getAdvertiseList();

  /**
   * The device value is sent as the query parameter device. Retrofit omits the parameter when the
   * value is null.
   */
  @GET("/api/setting/version")
  ApiCall<BaseModel<VersionEntity>> getVersion(@Query("device") String device);

  @POST("/api/setting/feedback")
  ApiCall<BaseModel> setFeedback(@Body RequestBody body);

  @POST("/api/user/editInfo")
  ApiCall<BaseModel> updateInfo(@Body RequestBody body);

  @GET("/api/user/checkLogin")
  ApiCall<BaseModel> checkLogin();

  @POST("/api/user/delete")
  ApiCall<BaseModel> deleteUser(@Body RequestBody body);

  /**
   * A POST with no request body.
   */
  @POST("/api/user/recover")
  ApiCall<BaseModel> recoverUser();

  @POST("/api/user/editFavGender")
  ApiCall<BaseModel> editFavGender(@Body RequestBody body);

  @POST("/api/card/publish")
  ApiCall<BaseModel> publish(@Body RequestBody body);

  @POST("/api/card/modify")
  ApiCall<BaseModel> modifyCard(@Body RequestBody body);

  @POST("/api/card/remove")
  ApiCall<BaseModel> removeCard(@Body RequestBody body);

  /**
   * The method name and the endpoint name differ. Callers use invalidCard.
   */
  @POST("/api/card/setAccidentTimeOut")
  ApiCall<BaseModel> invalidCard(@Body RequestBody body);

  @POST("/api/friend/report")
  ApiCall<BaseModel> report(@Body RequestBody body);

  /**
   * The user id travels in the query string, not in a body.
   */
  @GET("/api/question/offline")
  ApiCall<BaseModel> offlineList(@Query("userId") String userId);

  @POST("/api/question/edit")
  ApiCall<BaseModel> editMineQuestion(@Body RequestBody body);

  @POST("/api/question/remove")
  ApiCall<BaseModel> removeMineQuestion(@Body RequestBody body);

  @POST("/api/action/record")
  ApiCall<BaseModel> getActionRecord(@Body RequestBody body);

}
