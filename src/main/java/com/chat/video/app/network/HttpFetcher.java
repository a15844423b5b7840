/*
 * Turns a stream into a String. It decodes the stream as UTF-8 and appends a '\n' after every
 * line, so \r\n endings come out as \n, and a last line that has no ending gains one.
 */
package com.chat.video.app.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class HttpFetcher {
    public static final String TAG = HttpFetcher.class.getSimpleName();

    /**
     * Reads the whole stream as UTF-8 text, one line after another, and closes it.
     */
    public String readStream(InputStream in) throws IOException {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Example: "a\r\nb" yields "a\nb\n", and an empty stream yields "".
                text.append(line).append('\n');
            }
        }
        return text.toString();
    }
}
