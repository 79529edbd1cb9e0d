package com.priviza.greeklogoquiz;

import org.json.JSONObject;

/**
 * Level 15's logos. Its texts, read by oldschool, are keyed name + logo id.
 */
public class oldlevel {
	public static JSONObject jsonObj;
}
