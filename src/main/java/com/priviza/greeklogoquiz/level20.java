package com.priviza.greeklogoquiz;

import org.json.JSONObject;

/**
 * Level 20's and extra level 3's logos. Their texts, read by inlevel20, are keyed name + logo id.
 */
public class level20 {
	public static JSONObject jsonObj;
}
