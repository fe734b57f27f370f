/*
 * An empty class with no fields, getters or constructors.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse;

public class DistrictListResponse {
}
