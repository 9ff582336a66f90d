package com.application.xeropan.models.dto;

/**
 * One level of chatbot groups; the same shape as a grammar level.
 */
public class ChatBotGroupsDTO extends GrammarsDTO {
}
