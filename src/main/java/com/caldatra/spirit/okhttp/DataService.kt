/*
 * An IntentService that, on creation, takes the RetrofitManager instance and asks it for an AppApi
 * implementation, keeping both in fields. It accepts start intents, but binding is refused, so it
 * can only be started.
 */
package com.caldatra.spirit.okhttp

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.caldatra.base.api.AppApi
import app.api.RetrofitManager

class DataService : IntentService("") {
    private lateinit var context: Context
    private var serviceContainer: RetrofitManager? = null
    private var appApi: AppApi? = null

    override fun onCreate() {
        super.onCreate()
        context = this
        serviceContainer = RetrofitManager.getInstance()
        // If getInstance yields null, the ?. call leaves appApi null as well.
        appApi = serviceContainer?.createService(AppApi::class.java)
    }

    override fun onHandleIntent(intent: Intent?) {
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returning null tells the system that clients cannot bind to this service.
        return null
    }

    companion object {
        private val tag = DataService::class.java.simpleName
    }
}
