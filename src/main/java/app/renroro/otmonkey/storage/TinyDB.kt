package app.renroro.otmonkey.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Persistent key-value store on SharedPreferences. Unset keys read as "", 0 or an empty list.
 */
class TinyDB(context: Context) {

    private val preferences = context.getSharedPreferences("tiny_db", Context.MODE_PRIVATE)

    fun getString(key: String): String = preferences.getString(key, "") ?: ""

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * Lists are kept as one JSON array, so order and repeated entries survive.
     */
    fun getListString(key: String): ArrayList<String> {
        val json = preferences.getString(key, null) ?: return ArrayList()
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    fun putListString(key: String, list: List<String>) {
        preferences.edit().putString(key, Gson().toJson(list)).apply()
    }
}
