// Part of the stand-in server (stubs/server): one file part of a multipart request.
package stubserver;

public final class Upload {
    public String field, fileName;
    public byte[] bytes;
}
