/*
 * Declares no members, so an instance holds no values at all.
 */
package com.mitavel.mdabali.Pojo.Receive;

public class LoanTotalRepayment {
}
