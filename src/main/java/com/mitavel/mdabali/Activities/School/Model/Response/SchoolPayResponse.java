/*
 * Declares a reply class that holds no fields and defines no methods.
 */
package com.mitavel.mdabali.Activities.School.Model.Response;

public class SchoolPayResponse {
}
