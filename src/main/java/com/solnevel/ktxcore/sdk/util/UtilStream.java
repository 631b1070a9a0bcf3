package com.solnevel.ktxcore.sdk.util;

/**
 * Names for the voice messages recorded in the chat.
 */
public class UtilStream {

    /** A new file name, unique by the time of the recording. */
    public static String getNameFile() {
        return "audio_" + System.currentTimeMillis() + ".3gp";
    }
}
