package com.application.xeropan.models.enums;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The languages the app can be shown in; the identifier is both the server's language_id and the
 * locale.
 */
public enum LanguageSelection {
    ENGLISH("en"), GERMAN("de"), HUNGARIAN("hu"), SPANISH("es");

    private final String identifier;

    LanguageSelection(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName(Context context) {
        Locale shown = context.getResources().getConfiguration().getLocales().get(0);
        return new Locale(identifier).getDisplayLanguage(shown);
    }

    /**
     * The languages by their names in the language the app is shown in.
     */
    public static List<LanguageSelection> getSortedLanguages(final Context context) {
        List<LanguageSelection> languages = new ArrayList<>();
        Collections.addAll(languages, values());
        languages.sort((a, b) -> a.getName(context).compareTo(b.getName(context)));
        return languages;
    }
}
