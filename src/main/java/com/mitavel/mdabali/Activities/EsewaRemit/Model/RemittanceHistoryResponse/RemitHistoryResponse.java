/*
 * An empty class with no fields and no methods.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse;

public class RemitHistoryResponse {
}
