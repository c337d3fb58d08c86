/*
 * Immutable description of one part of a multipart upload; a null byte array is replaced with an
 * empty one, so data is never null.
 */
package unnamed;

/** A file sent in a multipart upload: its file name, bytes, form field name and content type. */
public class MultipartFile {
    public final String fileName;
    public final byte[] data;
    public final String name;
    public final String contentType;

    public MultipartFile(String fileName, byte[] data, String name, String contentType) {
        this.fileName = fileName;
        // For example, passing null gives a data length of 0.
        this.data = data == null ? new byte[0] : data;
        this.name = name;
        this.contentType = contentType;
    }
}
