package cn.belrovio.utils;

import cn.belrovio.base.LeanCloudApp;
import cn.belrovio.model.AdvertiseEntity;
import cn.belrovio.model.AppEntity;
import cn.belrovio.model.GameEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Cache of the lists fetched from the server, as JSON; an empty list when nothing is cached. */
public class ShareAppUtils {
    private static ShareAppUtils instance;
    private final SharedWrapper sharedWrapper;
    private static final String APP_LIST = "app_list";
    private static final String GAME_LIST = "game_list";
    private static final String ADVERTISE_LIST = "advertise_list";

    private ShareAppUtils() {
        sharedWrapper = new SharedWrapper(LeanCloudApp.getInstance(), ShareAppUtils.class.getSimpleName());
    }

    public static synchronized ShareAppUtils getInstance() {
        if (instance == null) {
            instance = new ShareAppUtils();
        }
        return instance;
    }

    private <T> List<T> getList(String key, Type type) {
        String string = sharedWrapper.getString(key, "");
        List<T> list = string.isEmpty() ? null : new Gson().<List<T>>fromJson(string, type);
        return list == null ? new ArrayList<T>() : list;
    }

    public List<AppEntity> getAppList() {
        return getList(APP_LIST, new TypeToken<ArrayList<AppEntity>>() {}.getType());
    }

    public void setAppList(List<AppEntity> list) {
        sharedWrapper.setString(APP_LIST, new Gson().toJson(list));
    }

    public List<GameEntity> getGameList() {
        return getList(GAME_LIST, new TypeToken<ArrayList<GameEntity>>() {}.getType());
    }

    public void setGameList(List<GameEntity> list) {
        sharedWrapper.setString(GAME_LIST, new Gson().toJson(list));
    }

    public List<AdvertiseEntity> getAdvertiseList() {
        return getList(ADVERTISE_LIST, new TypeToken<ArrayList<AdvertiseEntity>>() {}.getType());
    }
}
