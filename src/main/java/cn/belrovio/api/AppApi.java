package cn.belrovio.api;

/** The app backend's Retrofit service as DataService creates it; it calls no endpoint. */
public interface AppApi {
}
