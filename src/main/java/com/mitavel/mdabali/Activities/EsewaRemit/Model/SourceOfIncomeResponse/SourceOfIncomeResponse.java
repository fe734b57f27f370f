/*
 * Declares no fields or methods, so it holds no data.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.SourceOfIncomeResponse;

public class SourceOfIncomeResponse {
}
