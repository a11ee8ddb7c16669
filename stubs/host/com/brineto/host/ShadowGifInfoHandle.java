/*
 * Every native open here throws the same OPEN_FAILED GifIOException whatever its argument, where
 * the library's native code would decode the GIF; noDecoder builds that exception through its
 * (int, String) constructor by reflection.
 */
package com.brineto.host;

import java.io.FileDescriptor;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import pl.droidsonroids.gif.GifError;
import pl.droidsonroids.gif.GifIOException;

/**
 * Stands for the GIF decoder of android-gif-drawable (pl.droidsonroids.gif), its native library
 * libpl_droidsonroids_gif.so, which exists for Android's ABIs only. Under Robolectric the library's
 * classes are instrumented (robolectric.properties), so its System.loadLibrary call is a no-op as
 * for Android's own native code; this shadow answers the natives that open a GIF as the decoder
 * does when it cannot open one: with the library's GifIOException (OPEN_FAILED). The library then
 * takes its own fallback: GifImageView and GifImageButton show the resource as a plain drawable.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

  private static GifIOException noDecoder() {
    try {
      Constructor<GifIOException> c = GifIOException.class.getDeclaredConstructor(int.class, String.class);
      c.setAccessible(true);
      return c.newInstance(GifError.OPEN_FAILED.getErrorCode(), "no GIF decoder on this host");
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @Implementation
  protected static long openNativeFileDescriptor(int fd, long offset) throws GifIOException {
    throw noDecoder();
  }

  @Implementation
  protected static int extractNativeFileDescriptor(FileDescriptor fd, boolean closeOriginalDescriptor)
      throws GifIOException {
    throw noDecoder();
  }

  @Implementation
  protected static int createTempNativeFileDescriptor() throws GifIOException {
    throw noDecoder();
  }

  @Implementation
  protected static long openByteArray(byte[] bytes) throws GifIOException {
    throw noDecoder();
  }

  @Implementation
  protected static long openDirectByteBuffer(ByteBuffer buffer) throws GifIOException {
    throw noDecoder();
  }

  @Implementation
  protected static long openStream(InputStream stream) throws GifIOException {
    throw noDecoder();
  }

  @Implementation
  protected static long openFile(String filePath) throws GifIOException {
    throw noDecoder();
  }
}
