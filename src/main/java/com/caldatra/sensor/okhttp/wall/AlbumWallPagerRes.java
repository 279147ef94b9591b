package com.caldatra.sensor.okhttp.wall;

import java.util.List;

/**
 * The "res" object of the wallpaper album list: {"album":[{"name","cover"}]}.
 */
public class AlbumWallPagerRes {
    private List<AlbumBean> album;

    public static class AlbumBean {
        private String name;
        private String cover;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
