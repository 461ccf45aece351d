// Bridge for Picasso's file loading: the support library's ExifInterface (that library is not served here), on the platform's own.
package android.support.media;

import java.io.IOException;

/**
 * Picasso 2.71828 reads a file's orientation through this class (constructor and getAttributeInt).
 */
public class ExifInterface extends android.media.ExifInterface {

    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
