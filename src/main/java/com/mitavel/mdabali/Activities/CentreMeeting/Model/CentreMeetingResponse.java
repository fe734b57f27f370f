/*
 * An empty class with no fields, getters or constructors of its own.
 */
package com.mitavel.mdabali.Activities.CentreMeeting.Model;

public class CentreMeetingResponse {
}
