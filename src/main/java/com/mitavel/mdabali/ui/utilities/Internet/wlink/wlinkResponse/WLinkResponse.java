package com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse;

public class WLinkResponse {
}
