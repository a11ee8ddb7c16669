/*
 * Static factories that each build a platform notification channel, a channel group or an EXIF
 * reader from their arguments and return it as built; touch has an empty body.
 */
package com.draledex.lib.ui.live;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ApiModelHelper {
    public static void touch() {}

    public static NotificationChannel createNotificationChannel(String channelId, CharSequence name, int importance) {
        return new NotificationChannel(channelId, name, importance);
    }

    public static NotificationChannelGroup createNotificationChannelGroup(String groupId, CharSequence name) {
        return new NotificationChannelGroup(groupId, name);
    }

    /**
     * An IOException raised while the reader parses the stream is not caught here and reaches the
     * caller.
     */
    public static ExifInterface createExifInterface(InputStream stream) throws  IOException {
        return new ExifInterface(stream);
    }
}
