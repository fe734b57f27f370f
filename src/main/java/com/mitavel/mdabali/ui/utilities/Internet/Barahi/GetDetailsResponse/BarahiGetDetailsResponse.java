/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Barahi.GetDetailsResponse;

public class BarahiGetDetailsResponse {
}
