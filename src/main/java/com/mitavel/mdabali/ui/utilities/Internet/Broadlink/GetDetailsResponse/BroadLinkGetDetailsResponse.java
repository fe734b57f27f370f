/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.mitavel.mdabali.ui.utilities.Internet.Broadlink.GetDetailsResponse;

public class BroadLinkGetDetailsResponse {
}
