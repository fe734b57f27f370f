/*
 * Declares a reply type with no fields, so a parsed reply stays empty.
 */
package com.mitavel.mdabali.Activities.viewFeedbacks.model;

public class FetchFeedbackResponse {
}
