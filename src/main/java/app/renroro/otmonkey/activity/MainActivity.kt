/*
 * Prepares the single activity: it applies the stored night mode and language, inflates the
 * layout, places a custom toolbar view in the action bar and connects one NavController to both
 * the action bar and the bottom navigation. The stored settings are read before super.onCreate and
 * setContentView so the first inflated views already use them. Changing language at runtime goes
 * through updateLocale, which rewrites the resource configuration with applyLocale and then
 * rebuilds the activity. That rebuild runs onCreate again, which reapplies whatever locale is
 * stored.
 */
package app.renroro.otmonkey.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.renroro.otmonkey.Const
import app.renroro.otmonkey.R
import app.renroro.otmonkey.storage.TinyDB
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale

/**
 * Hosts the navigation graph under a bottom navigation of the five top destinations. The action
 * bar's custom view holds the country flag button that HomeFragment handles.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Public so fragments can reach the toolbar's views. It is assigned only in onCreate, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewCustomToolbar: View
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved theme and language apply before any view is built; 0 and "" mean not chosen.
        val db = TinyDB(this)
        // The stored int is passed unchanged, so it is expected to be one of the AppCompatDelegate
        // MODE_NIGHT_ constants.
        if (db.getInt(Const.CURRENT_THEME) != 0) {
            AppCompatDelegate.setDefaultNightMode(db.getInt(Const.CURRENT_THEME))
        }
        if (db.getString(Const.CURRENT_LOCALE).isNotEmpty()) {
            // The stored string is used as a language code, for example "en" becomes Locale("en").
            applyLocale(Locale(db.getString(Const.CURRENT_LOCALE)))
        }
        // Night mode and locale are set before this call so the delegate and the inflated layout
        // pick them up on the first pass.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Inflating with no parent drops the XML root's layout params, so the
        // ActionBar.LayoutParams below decide its size and its end-aligned position.
        viewCustomToolbar = layoutInflater.inflate(R.layout.toolbar_custom, null)
        // A custom view is drawn only when this display option is on. If the theme has no action
        // bar, both calls are skipped and the view stays unattached.
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setCustomView(
            viewCustomToolbar,
            ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
        )

        // Taken from the fragment manager because setContentView has already created the host. A
        // missing or differently typed fragment makes this cast throw.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // On these five destinations the action bar shows no Up arrow. Any other destination gets
        // one.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home, R.id.navigation_converter, R.id.navigation_exchangers,
                R.id.navigation_resources, R.id.navigation_other
            )
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Menu item ids must equal destination ids for taps to navigate and for the selected tab
        // to follow navigation.
        findViewById<BottomNavigationView>(R.id.nav_view).setupWithNavController(navController)
    }

    /**
     * navigateUp returns false on a top-level destination with nothing to pop, and only then does
     * the default Up handling run.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    fun hideKeyboard() {
        // With nothing focused, an unattached View stands in. Its window token is null.
        val view = currentFocus ?: View(this)
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Applies the language to the app's resources, then rebuilds the screen in it.
     */
    fun updateLocale(locale: Locale) {
        applyLocale(locale)
        // recreate destroys and rebuilds the activity, and its onCreate reapplies the stored
        // locale. A stored value that differs from this one therefore wins after the rebuild.
        recreate()
    }

    /**
     * Resources.updateConfiguration is deprecated, and the warning is silenced here.
     */
    @Suppress("DEPRECATION")
    private fun applyLocale(locale: Locale) {
        // Also changes the JVM default, which locale-sensitive formatting without an explicit
        // Locale uses.
        Locale.setDefault(locale)
        // The activity and application resources are updated separately, so strings loaded through
        // applicationContext follow the new language too.
        listOf(resources, applicationContext.resources).forEach {
            // The change is made on a copy, and the original Configuration object is left
            // unmodified.
            val config = Configuration(it.configuration)
            config.setLocale(locale)
            // Display metrics are passed unchanged, so only the locale differs in the new
            // configuration.
            it.updateConfiguration(config, it.displayMetrics)
        }
    }
}
