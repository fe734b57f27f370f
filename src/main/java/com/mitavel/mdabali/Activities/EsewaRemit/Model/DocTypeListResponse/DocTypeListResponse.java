/*
 * Declares no members, so an instance carries no data.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.DocTypeListResponse;

public class DocTypeListResponse {
}
