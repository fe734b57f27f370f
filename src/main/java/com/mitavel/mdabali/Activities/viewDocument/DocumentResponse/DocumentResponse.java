/*
 * Declares a reply type with no fields or methods, so it holds nothing.
 */
package com.mitavel.mdabali.Activities.viewDocument.DocumentResponse;

public class DocumentResponse {
}
