package com.caldatra.spirit.photo.personality.fragment

import android.os.Bundle
import com.caldatra.sensor.photo.fragment.Txdq5Fragment

/**
 * The tab pages of PaperActivity (wallpapers, /bizhi/) and PictureActivity (pictures, /tupian/): each the albums
 * of one category of the picture site in a grid, as the avatar tabs show theirs (Txdq5Fragment).
 */
open class SitePage(path: String) : Txdq5Fragment() {
    init {
        arguments = Bundle().apply { putString("url", "https://m.woyaogexing.com/$path/") }
    }
}

class Pager1Fragment : SitePage("bizhi/katong")
class Pager2Fragment : SitePage("bizhi/mingxing")
class Pager3Fragment : SitePage("bizhi/fengjing")
class Pager4Fragment : SitePage("bizhi/yingshi")
class Pager5Fragment : SitePage("bizhi/qiche")
class Pager6Fragment : SitePage("bizhi/weimei")

class Picture1Fragment : SitePage("tupian/weimei")
class Picture2Fragment : SitePage("tupian/keai")
class Picture3Fragment : SitePage("tupian/wenzi")
class Picture4Fragment : SitePage("tupian/oumei")
class Picture5Fragment : SitePage("tupian/qinglv")
class Picture6Fragment : SitePage("tupian/dongman")
