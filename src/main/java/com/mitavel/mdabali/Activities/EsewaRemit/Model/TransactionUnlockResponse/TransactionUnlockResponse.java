/*
 * Empty class: no members, so there is nothing stored in it.
 */
package com.mitavel.mdabali.Activities.EsewaRemit.Model.TransactionUnlockResponse;

public class TransactionUnlockResponse {
}
