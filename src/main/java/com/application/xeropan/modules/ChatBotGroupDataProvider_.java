/*
 * Factory subclass whose getInstance_ returns a new provider on every call and ignores the
 * context.
 */
package com.application.xeropan.modules;

import android.content.Context;

public final class ChatBotGroupDataProvider_ extends ChatBotGroupDataProvider {

    public static ChatBotGroupDataProvider_ getInstance_(Context context) {
        return new ChatBotGroupDataProvider_();
    }
}
