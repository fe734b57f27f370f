/*
 * Declares a reply type with no fields or methods, so it holds nothing.
 */
package com.mitavel.mdabali.Activities.Wallet.WalletListResponse;

public class WalletListResponse {
}
