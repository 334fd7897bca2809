/*
 * Stand-in for the app's HTTP API server: the paths whose answer is more than their data file,
 * mostly those that keep what clients send. A path that only serves data needs no line here, just
 * the file stubs/server/data/<path>.json.
 */
package server;

class ApiRoutes {

    static void register(ApiServer server) {
        // Profile edits are kept in the profile the app loads.
        server.route("user/updateProfile", ApiServer.merge("user/getUserInfo"));
        AccountRoutes.register(server);
        HomeRoutes.register(server);
        ArchiveRoutes.register(server);
        FileRoutes.register(server);
        GameRoutes.register(server);
    }
}
