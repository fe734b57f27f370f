/*
 * Declares a reply class that has no fields and no methods.
 */
package com.mitavel.mdabali.Activities.NtcDataPack.NtcDataPackResponse;

public class NtcDataPackResponse {
}
