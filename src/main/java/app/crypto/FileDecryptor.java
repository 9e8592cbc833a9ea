/*
 * Stand-in for the app's decryptor of the bundled assets/config.txt, not the real one: the code
 * hides that file from a reader, so this stand-in cannot decode it and no plain text is shipped
 * in its place. decrypt() always answers null, so ConfigLoader takes its own missing/failed-file
 * path and the band table comes from the app's server (BandConfigLoader's remote fetch).
 */
package app.crypto;

/**
 * Holds no state, so a single instance can serve every call.
 */
public class FileDecryptor {

    /**
     * Returns null: the asset's encoding is not known here.
     */
    public byte[] decrypt(byte[] encrypted) {
        // The input is ignored, so null, empty and full arrays all give the same null result.
        return null;
    }
}
