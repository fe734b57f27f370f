/*
 * Declares a reply class with no fields, so it carries no values.
 */
package com.mitavel.mdabali.Activities.School.Model;

public class SchoolResponse {
}
