package com.caldatra.sensor.okhttp.wall;

import java.util.List;

/**
 * The "res" object of the vertical wallpaper category list: {"category":[{"id","name","cover"}]}.
 */
public class CategoryResBean {
    private List<LightCategoryRes.CategoryBean> category;

    @Override
    public String toString() {
        return "CategoryResBean{category=" + (category == null ? 0 : category.size()) + "}";
    }
}
