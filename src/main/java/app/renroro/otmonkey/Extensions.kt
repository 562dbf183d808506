/*
 * Extension helpers that load a currency's flag image by code through Glide and reset a converter
 * input to "0" when it gains focus.
 */
package app.renroro.otmonkey

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

fun ImageView.loadImage(code: String) {
    this.loadImageWithUrl(Const.imageUrlByCode(code))
}

fun ImageView.loadImageWithUrl(url: String) {
    Glide.with(this.context)
        .load(url)
        .into(this)
}

fun EditText.convertActions(imm: InputMethodManager) {
    this.setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            // Tag "11" is visible only to TextWatchers run synchronously by the setText below, and
            // it is cleared right after.
            setTag("11")
            setText("0")
            setTag(null)

            setTextColor(ContextCompat.getColor(view.context, R.color.colorGreen))

            // Posted so the caret and keyboard act after focus handling finishes; the caret goes
            // to the end, e.g. index 1 after "0".
            post {
                setSelection(text?.length ?: 0)
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        } else {
            setTextColor(ContextCompat.getColor(view.context, R.color.black))
        }
    }
}
