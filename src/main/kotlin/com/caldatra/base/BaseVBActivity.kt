package com.caldatra.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.caldatra.sensor.base.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * Base of the Kotlin screens: BaseActivity (title bar, loading dialog, signature check) showing the layout
 * given, with its view binding of type VB (made by VB.bind on the layout's root); initView() and initViews()
 * then set the screen up.
 */
abstract class BaseVBActivity<VB : ViewBinding>(private val layoutRes: Int) : BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("bind", View::class.java)
            .invoke(null, findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as VB
        initView()
        initViews()
    }

    open fun initView() {
    }

    fun initBackButton() = setupBackButton()

    fun hideLoadingDialog() = dismissLoading()
}
