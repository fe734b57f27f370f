/*
 * An empty class with no fields and no methods.
 */
package com.mitavel.mdabali.Activities.Chatbot.Model;

public class CustomerQueryModel {
}
