/*
 * Keeps a list of SensorEntity items as one Gson JSON string under the key my_tools in a
 * SharedWrapper store named after this class, reached through a lazily built singleton. getMyTools
 * decodes that string, setMyTools encodes and overwrites it, and clearTools writes an empty list
 * through the singleton.
 */
package com.caldatra.sensor.utils;

import cn.belrovio.model.SensorEntity;
import cn.belrovio.utils.SharedWrapper;

import com.caldatra.sensor.base.SensorApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShareMyToolUtils {
    private static volatile ShareMyToolUtils instance;
    private static SharedWrapper sharedWrapper;
    private String TAG = ShareMyToolUtils.class.getSimpleName();
    private static String my_tools = "my_tools";

    /**
     * Each call replaces the static sharedWrapper, and SensorApp.getContext() must already return
     * a context when the first instance is built.
     */
    public ShareMyToolUtils(){
        sharedWrapper = new SharedWrapper(SensorApp.getContext(),TAG);
    }

    public static ShareMyToolUtils getInstance(){
        // Double-checked locking: the volatile field lets a thread that skips the lock still see a
        // fully built instance.
        if(instance == null){
            synchronized (ShareMyToolUtils.class){
                if(instance == null){
                    instance = new ShareMyToolUtils();
                }
            }
        }
        return instance;
    }


    public List<SensorEntity> getMyTools(){
        String string = sharedWrapper.getString(my_tools, "");
        // Nothing saved yet gives a new empty list instead of a parse.
        if(string.isEmpty()){
            return new ArrayList<>();
        }else {
            Gson gson = new Gson();
            // The anonymous TypeToken keeps the element type, so Gson builds SensorEntity objects.
            Type type = new TypeToken<ArrayList<SensorEntity>>() {}.getType();
            List<SensorEntity> countryLinkedList = gson.fromJson(string, type);
            return countryLinkedList;
        }

    }
    public static void clearTools(){
        getInstance().setMyTools(new ArrayList<>());
    }

    public void setMyTools(List<SensorEntity>  myTools){
        Gson gs = new Gson();
        String list = gs.toJson(myTools);
        sharedWrapper.setString(my_tools,list);
    }
}
