// Part of the stand-in server (stubs/server): one endpoint handler.
package stubserver;

@FunctionalInterface
public interface Route {
    Object handle(Call c) throws Exception;
}
