/*
 * Empty class: nothing is declared, so it carries no data.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread;

public class FetchThreadResponse {
}
