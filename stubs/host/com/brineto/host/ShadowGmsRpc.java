/*
 * Tokens live in a static map shared by the whole JVM, each one the installation id plus a random
 * UUID, and the returned Tasks are already complete rather than waiting on a server.
 */
package com.brineto.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for Firebase Cloud Messaging's registration server, which firebase-messaging reaches
 * through Google Play services (its GmsRpc): it issues a registration token to an app installation
 * (its Firebase installation id), gives the same one until it is deleted, then a new one. The rest
 * is the library's own work: it keeps the token in its store and tells the app's messaging service
 * of a new one. Nothing is sent to Google. Registered in robolectric.properties.
 */
@Implements(className = "com.google.firebase.messaging.GmsRpc", isInAndroidSdk = false)
public class ShadowGmsRpc {

  private static final Map<String, String> tokens = new ConcurrentHashMap<>();

  @Implementation
  protected Task<String> getToken(String installationId) {
    return Tasks.forResult(tokens.computeIfAbsent(installationId, id -> id + ":" + UUID.randomUUID()));
  }

  @Implementation
  protected Task<?> deleteToken(String installationId) {
    tokens.remove(installationId);
    return Tasks.forResult(null);
  }
}
