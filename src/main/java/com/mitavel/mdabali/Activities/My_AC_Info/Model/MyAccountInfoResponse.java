/*
 * Declares a reply class that has no fields and no methods.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.Model;

public class MyAccountInfoResponse {
}
