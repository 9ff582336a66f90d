package com.application.xeropan.android

import android.app.Application
import android.content.res.Configuration
import com.application.xeropan.classroom.model.Student
import com.application.xeropan.core.XSettings
import com.application.xeropan.models.dto.UserDTO
import org.androidannotations.annotations.EApplication
import java.util.Locale

/**
 * Holds the session (access token and user) and the settings, and applies the chosen language.
 * Kotlin, because a Java getUser() returning the user would clash with ContextWrapper.getUser(),
 * which android-all exposes and the public SDK hides.
 */
@EApplication
open class XeropanApplication : Application() {

    lateinit var settings: XSettings
        private set

    var user: UserDTO? = null

    var student: Student? = null

    var currentIsland = 0
        private set

    var accessToken: String?
        get() = settings.accessToken
        set(value) {
            settings.accessToken = value
        }

    override fun onCreate() {
        super.onCreate()
        settings = XSettings(this)
        settings.language?.let { applyLocale(it) }
    }

    fun setLastVisitedIsland(island: Int) {
        currentIsland = island
    }

    fun changeLocale(languageId: String) {
        settings.language = languageId
        applyLocale(languageId)
    }

    private fun applyLocale(languageId: String) {
        val locale = Locale(languageId)
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
