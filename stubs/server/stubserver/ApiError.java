// Part of the stand-in server (stubs/server): a refused call, answered as {"code":"ERROR","msg":msg}.
package stubserver;

public class ApiError extends RuntimeException {
    public ApiError(String msg) {
        super(msg);
    }
}
