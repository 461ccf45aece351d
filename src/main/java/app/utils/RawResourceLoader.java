package app.utils;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a raw resource holding JSON and parses it with Gson.
 */
public class RawResourceLoader {

    private final Resources resources;
    private final int rawId;

    public RawResourceLoader(Resources resources, int rawId) {
        this.resources = resources;
        this.rawId = rawId;
    }

    public <T> T parse(Class<T> type) {
        // Try-with-resources closes the reader, and the stream with it, even when parsing throws.
        try (Reader reader = new InputStreamReader(resources.openRawResource(rawId), StandardCharsets.UTF_8)) {
            // A resource with no content parses to null. Malformed JSON throws Gson's unchecked
            // exception, not an IOException.
            return new Gson().fromJson(reader, type);
        } catch (java.io.IOException e) {
            // Rethrown unchecked so callers need no try; only the message is carried over.
            throw new Resources.NotFoundException(e.getMessage());
        }
    }
}
