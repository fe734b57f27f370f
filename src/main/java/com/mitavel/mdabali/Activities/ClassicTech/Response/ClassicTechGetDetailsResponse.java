/*
 * Declares no fields or methods, so it holds no data.
 */
package com.mitavel.mdabali.Activities.ClassicTech.Response;

public class ClassicTechGetDetailsResponse {
}
