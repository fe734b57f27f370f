/*
 * Declares nothing; an instance of it holds no state.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RelationshipResponse;

public class RelationshipResponse {
}
