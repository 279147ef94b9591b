/*
 * Shows light wallpaper categories in a RecyclerView. initData sets up the window and views, shows
 * a loading dialog and then requests the categories through ServiceHolder's serviceApi as an Rx
 * stream of JSON strings. Each string is parsed into a map, and its "res" entry is serialized
 * again and parsed as LightCategoryRes. The resulting category list then replaces the adapter's
 * contents. The loading dialog is closed on a parse failure, on error or on completion.
 */
package com.caldatra.spirit.photo

import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.bean.wall.LightCategoryRes
import com.caldatra.base.widget.utils.LogUtils
import com.caldatra.spirit.R
import com.caldatra.spirit.adapter.LightWallImageListViewAdapter
import com.caldatra.spirit.databinding.ActivityImageWallpaperBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.api.ServiceHolder
import o00oo.OooOO0O_2
import o00oo0oO.o0000OO0
import o00ooO00.oo0o0Oo_2
import o0O000o.OooO0OO

@Route(path = "/spirit/LightWallpaperActivity")
class LightWallpaperActivity : BaseVBActivity<ActivityImageWallpaperBinding>(R.layout.activity_image_wallpaper){

    private val tag = LightWallpaperActivity::class.java.simpleName
    private var resultMap: HashMap<String, Any?> = HashMap()
    private val adapter = LightWallImageListViewAdapter()
    /**
     * This list is cleared and refilled on each response before being handed to the adapter.
     */
    private var categories: MutableList<LightCategoryRes.CategoryBean> = ArrayList()

    override fun initData() {
        initContentView()
        initWindow()
        initView()
        // With a cache size of 9999, the RecyclerView keeps up to that many off-screen item views
        // instead of recycling them.
        binding.recyclerView.setItemViewCacheSize(9999)
        showLoadingDialog(this)
        binding.recyclerView.adapter = adapter
                // If serviceApi is null, the ?. chain stops here, no request is made and no
                // callback runs to close the dialog.
                ServiceHolder.serviceApi?.getLightCategories()
                    ?.subscribeOn(OooO0OO.OooO0O0())
                    ?.observeOn(OooOO0O_2.OooO00o())
                    ?.subscribe(object : o0000OO0<String> {
                        override fun onSubscribe(d: oo0o0Oo_2) {

                        }

                        override fun onNext(next: String) {
                            try {
                                // Gson turns nested JSON objects into untyped maps, so "res" is
                                // serialized back to JSON before being read as a typed class.
                                resultMap = Gson().fromJson(next, object : TypeToken<HashMap<String?, Any?>?>() {}.type)
                                // The category list is nested under the "res" key of the response
                                val lightCategoryRes : LightCategoryRes = Gson().fromJson(Gson().toJson(resultMap["res"]), object : TypeToken<LightCategoryRes?>() {}.type)
                                // A null category list leaves the previous list and the adapter
                                // untouched.
                                lightCategoryRes.category?.let {
                                    categories.clear()
                                    categories.addAll(it)
                                    adapter.setList(categories)
                                    LogUtils.d(tag, "model model" + categories.size)
                                }
                            }catch (e: Exception){
                                // Malformed JSON or an unexpected shape lands here, which closes
                                // the dialog and keeps the old list.
                                dismissLoadingDialog()
                            }
                        }

                        override fun onError(e: Throwable) {
                            dismissLoadingDialog()
                        }

                        override fun onComplete() {
                            dismissLoadingDialog()
                        }
                    })

    }


}
