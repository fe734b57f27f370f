/*
 * An empty class with no members of its own.
 */
package com.mitavel.mdabali.Activities.HelpVideo.VideoListResponse;

public class VideoListResponse {
}
