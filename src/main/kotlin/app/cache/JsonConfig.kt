package app.cache

import com.google.gson.Gson

/** The JSON settings of the backend's answers: the Gson that reads them. */
object JsonConfig {
    val gson = Gson()
}
