/*
 * Holds a video wallpaper list response: one list of entries under "videowp", each entry with an
 * id, name, image, preview video and download address as strings, read only through getters since
 * the class has no setters or constructors.
 */
package com.caldatra.base.bean.wall;

import java.util.List;

/** 视频壁纸列表：{"videowp":[...]} */
public class LightVideoDetailCategoryRes {
    private List<VideoWp> videowp;

    public List<VideoWp> getVideowp() {
        return videowp;
    }

    public static class VideoWp {
        private String id;
        private String name;
        private String img;
        private String view_video;
        private String downloadurl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getView_video() {
            return view_video;
        }

        public String getDownloadurl() {
            return downloadurl;
        }
    }
}
