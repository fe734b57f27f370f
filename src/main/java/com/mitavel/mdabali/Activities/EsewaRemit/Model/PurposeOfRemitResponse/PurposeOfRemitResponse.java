/*
 * No members at all, so it carries no data.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.PurposeOfRemitResponse;

public class PurposeOfRemitResponse {
}
