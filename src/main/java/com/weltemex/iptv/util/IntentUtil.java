/*
 * Starts an activity from a context, either bare or with one Serializable extra under the given
 * key, which the started activity reads back by that key.
 */
package com.weltemex.iptv.util;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class IntentUtil {
    public void startIntent(Context context, Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    public void startIntent(Context context, Class<?> activity, String key, Serializable value) {
        context.startActivity(new Intent(context, activity).putExtra(key, value));
    }
}
