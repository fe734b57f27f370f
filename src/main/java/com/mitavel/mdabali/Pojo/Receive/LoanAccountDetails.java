/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class LoanAccountDetails {
}
