/*
 * Builds the two classroom links by formatting string resources with the device's current language
 * code. The language is read again on each call, so a change of locale shows up in the next link.
 */
package com.application.xeropan.utils;

import android.content.Context;

import com.application.xeropan.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.Locale;

/**
 * Addresses of the web pages in the app's language.
 */
@EBean
public class I18nHelper {

    /**
     * Filled in by I18nHelper_'s constructor; both links need it to be non-null.
     */
    @RootContext
    Context context;

    public String getClassroomTocLink() {
        return context.getString(R.string.classroom_toc_url, Locale.getDefault().getLanguage());
    }

    public String getClassroomPPLink() {
        return context.getString(R.string.classroom_pp_url, Locale.getDefault().getLanguage());
    }
}
