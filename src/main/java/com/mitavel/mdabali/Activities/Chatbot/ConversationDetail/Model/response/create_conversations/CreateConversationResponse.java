/*
 * No fields or methods; an instance of it holds no values.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

public class CreateConversationResponse {
}
