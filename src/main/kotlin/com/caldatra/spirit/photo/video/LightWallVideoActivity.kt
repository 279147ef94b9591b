/*
 * Loads the light video wall categories once when the view is built and lists them in a
 * RecyclerView. A loading dialog opens first, and the request runs on the io scheduler with
 * results delivered on the main thread. There the JSON is parsed in two steps and the categories
 * go to the adapter. Completion, errors and parse failures each close the dialog, and the
 * subscription kept from onSubscribe is disposed in onDestroy.
 */
package com.caldatra.spirit.photo.video

import app.api.ServiceHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.caldatra.base.BaseVBActivity
import com.caldatra.base.bean.wall.LightVideoCategoryRes
import com.caldatra.base.utils.ToastUitls
import com.caldatra.base.widget.utils.LogUtils
import com.caldatra.spirit.R
import com.caldatra.spirit.adapter.LightVideoWallListViewAdapter
import com.caldatra.spirit.databinding.ActivityWallvideoBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/spirit/LightWallvideoActivity")
class LightWallVideoActivity : BaseVBActivity<ActivityWallvideoBinding>(R.layout.activity_wallvideo) {

    val TAG: String = LightWallVideoActivity::class.java.simpleName
    /**
     * Holds the last parsed top-level response, and each onNext replaces it.
     */
    var dataMap: HashMap<String, Any> = HashMap()
    val adapter = LightVideoWallListViewAdapter()
    private var disposable: Disposable? = null

    override fun initView() {
        initStatusBar()
        initListener()
        initToolbar()

        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses them without
        // rebinding.
        binding.recyclerView.setItemViewCacheSize(9999)
        showLoadingDialog(this)
        binding.recyclerView.adapter = adapter

        ServiceHolder.imageApi?.getLightVideoCategory()?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : Observer<String> {
                //请求不为空的时候
                override fun onNext(json: String) {
                    try {
                        // TypeToken keeps the generic map type that erasure would otherwise hide
                        // from Gson.
                        val type: Type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
                        dataMap = Gson().fromJson(json, type)
                        var typeCategory: Type = object : TypeToken<LightVideoCategoryRes?>() {}.type
                        // Gson reads the nested "res" object as a plain map, so it is written back
                        // to JSON and parsed again as LightVideoCategoryRes. If "res" is absent,
                        // "null" parses to null and the non-null model assignment throws into the
                        // catch.
                        val modelObserve = Gson().toJson(dataMap["res"])
                        val model: LightVideoCategoryRes = Gson().fromJson(modelObserve, typeCategory)

                        adapter.setData(model.category)
                        LogUtils.d(TAG, "model model" + model.category)

                    } catch (e: Exception) {
                        // On a parse failure the list keeps its previous data, the dialog closes
                        // and the user is told.
                        ToastUitls.showShortToast(this@LightWallVideoActivity, "加载失败")
                        hideLoadingDialog()
                    }
                }

                //请求完成
                override fun onComplete() {
                    hideLoadingDialog()
                }

                //请求异常
                override fun onError(e: Throwable) {
                    hideLoadingDialog()
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }
            })

    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
