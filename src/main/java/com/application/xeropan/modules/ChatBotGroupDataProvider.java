/*
 * Level data store typed to chat bot groups, adding nothing of its own.
 */
package com.application.xeropan.modules;

import com.application.xeropan.models.dto.ChatBotGroupsDTO;

import org.androidannotations.annotations.EBean;

@EBean
public class ChatBotGroupDataProvider extends LevelDataProvider<ChatBotGroupsDTO> {
}
